package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.Item
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of items sold by manufacturers (shipped, not picked up).
 */
@Serializable
data class ManufacturerItemsResponse(
    @SerialName("items")
    val manufacturerItems: List<Item>? = null,
    @SerialName("has_more")
    val hasMore: Boolean = false,
)
