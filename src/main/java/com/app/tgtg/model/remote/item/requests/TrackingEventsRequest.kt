package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A batch of analytics events of one user.
 */
@Serializable
data class TrackingEventsRequest(
    @SerialName("user_id")
    val userId: String?,
    @SerialName("events")
    val events: List<TrackingEventRequest>,
)
