package com.app.tgtg.model.remote.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where the feedback sheet was opened. The name is sent as the feedback context and keys the
 * "already submitted" flag.
 */
@Serializable
enum class FeedbackContext {
    @SerialName("DEFAULT")
    DEFAULT,
    @SerialName("DISCOVER")
    DISCOVER
}
