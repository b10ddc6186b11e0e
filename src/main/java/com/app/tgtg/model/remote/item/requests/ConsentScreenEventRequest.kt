package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Anonymous events of the consent screen, sent before the user is known.
 */
@Serializable
data class ConsentScreenEventRequest(
    @SerialName("events")
    val events: List<TrackingEventRequest>,
)
