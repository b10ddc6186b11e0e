package com.app.tgtg.model.remote.support.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A user's request for help with an order: the topic, the message and the URLs of any pictures
 * uploaded first.
 */
@Serializable
data class ConsumerSupportRequest(
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("subject")
    val subject: String? = null,
    @SerialName("message")
    val message: String? = null,
    @SerialName("file_urls")
    val fileUrls: List<String>? = null,
)
