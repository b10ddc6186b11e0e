/*
 * Feedback request body for kotlinx.serialization, where only userId is renamed, to user_id, in
 * JSON.
 */
package com.app.tgtg.model.remote.feedback.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers can set any subset.
 */
@Serializable
data class UserFeedbackRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val rating: String? = null,
    val context: String? = null,
    val experiment: String? = null,
    val review: String? = null
)
