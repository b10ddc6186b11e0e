package analytics

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * One item impression, stored in the impressions table until it is posted as an "IMPRESSIONS"
 * tracking event. [id] is the table's row id (0 until stored) and is not part of the payload.
 */
@Serializable
data class ImpressionEvent(
    @JvmField val sessionId: String?,
    @JvmField val timeStampUtc: String?,
    @JvmField val timeStampLocal: String?,
    @JvmField val itemId: String?,
    @JvmField val contextType: ImpressionContextType?,
    @JvmField val itemStock: Int,
    @JvmField val discoverBucketId: String?,
    @JvmField val itemPositionHorizontal: Int?,
    @JvmField val itemPositionVertical: Int?,
    @JvmField val coverPictureId: String?,
    @JvmField val logoPictureId: String?,
    @JvmField val deeplinkId: String?,
    @JvmField val platform: String?,
    @JvmField val version: String?,
    @JvmField val storeName: String?,
) {
    @Transient
    @JvmField
    var id: Long = 0
}
