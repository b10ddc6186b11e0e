/*
 * Lists the contexts an impression can come from, serialized under a fixed fully qualified name.
 */
package analytics

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.services.analytics.ImpressionContextType")
enum class ImpressionContextType {
    DISCOVER,
    LIST,
    MAP,
    FAVORITE_LIST,
    DETAIL,
    BUCKET,
    DELIVERY_LIST,
}
