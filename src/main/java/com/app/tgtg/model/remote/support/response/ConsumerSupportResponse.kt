package com.app.tgtg.model.remote.support.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ticket a support request opened. [refundingUuid] is set when the order can be refunded
 * automatically, and names the refund offer the user then answers. Kept in saved state.
 */
@Parcelize
@Serializable
data class ConsumerSupportResponse(
    @SerialName("support_request_id")
    val supportRequestId: String? = null,
    @SerialName("refunding_uuid")
    val refundingUuid: String? = null,
    @SerialName("state")
    val state: String? = null,
) : Parcelable
