package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's rating of a collected order: overall, the bag's content and the store's service,
 * with an optional description of what was in the bag.
 */
@Serializable
data class OrderRatingItem(
    @SerialName("overall")
    var overall: Rating,
    @SerialName("content")
    var content: Rating,
    @SerialName("service")
    var service: Rating,
    @SerialName("bag_contents_description")
    var bagContentsDescription: String? = null,
)
