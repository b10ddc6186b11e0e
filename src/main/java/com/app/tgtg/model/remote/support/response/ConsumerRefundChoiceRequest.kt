package com.app.tgtg.model.remote.support.response

import com.app.tgtg.model.remote.support.RefundType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The user's answer to the refund offer of a support ticket.
 */
@Serializable
data class ConsumerRefundChoiceRequest(
    @SerialName("refunding_uuid")
    val refundingUuid: String?,
    @SerialName("refund_type")
    val refundType: RefundType,
)
