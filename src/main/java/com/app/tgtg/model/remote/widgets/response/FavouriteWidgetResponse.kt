package com.app.tgtg.model.remote.widgets.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The favourites shown in the widget, and whether the user has any favourites at all.
 */
@Serializable
data class FavouriteWidgetResponse(
    @SerialName("items")
    val items: List<FavouriteWidgetItem>? = null,
    @SerialName("has_favourites")
    val hasFavourites: Boolean = false,
)
