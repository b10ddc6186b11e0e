package com.app.tgtg.model.remote.widgets.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Asks for the favourites to show in the home-screen widget.
 */
@Serializable
data class FavouriteWidgetRequest(
    @SerialName("user_id")
    val userId: String? = null,
)
