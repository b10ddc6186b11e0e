/*
 * Carries one favorite flag, serialized under the name is_favorite.
 */
package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SetFavoriteRequest(
    @SerialName(value = "is_favorite") val isFavorite: Boolean,
)
