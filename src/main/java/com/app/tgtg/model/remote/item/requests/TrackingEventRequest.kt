package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One analytics event for the backend ("HEARTBEAT", "IMPRESSIONS", ...), with its data as JSON
 * text and its UTC and local time stamps.
 */
@Serializable
data class TrackingEventRequest(
    @SerialName("type")
    val type: String,
    @SerialName("data")
    val data: String? = null,
    @SerialName("timestamp")
    val timestamp: String? = null,
    @SerialName("local_timestamp")
    val localTimestamp: String? = null,
    @SerialName("session_id")
    val sessionId: String? = null,
)
