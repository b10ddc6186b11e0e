package com.app.tgtg.model.remote.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One rating of an order, 1 to 5 stars; 0 means not rated yet; with the reasons chosen for a low
 * score (OrderRatingReason names).
 */
@Serializable
data class Rating(
    @SerialName("score")
    var score: Int = 0,
    @SerialName("reasons")
    var reasons: List<String>? = null
)
