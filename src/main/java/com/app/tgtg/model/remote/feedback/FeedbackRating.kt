package com.app.tgtg.model.remote.feedback

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The face the user picked in the feedback sheet. NONE means nothing is picked yet, and the sheet
 * sends nothing until another value is chosen. The name is sent as the rating.
 */
@Serializable
enum class FeedbackRating {
    @SerialName("NONE")
    NONE,
    @SerialName("SAD")
    SAD,
    @SerialName("NEUTRAL")
    NEUTRAL,
    @SerialName("HAPPY")
    HAPPY
}
