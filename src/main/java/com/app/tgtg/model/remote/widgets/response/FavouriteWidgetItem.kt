/*
 * Holds one favourite as the widget response decodes it with kotlinx.serialization. The pictures
 * and pickup interval are kept as private nullable constructor properties under their JSON names.
 * The public getters below give non-null values by filling a missing one with a
 * default-constructed object and writing it back.
 */
package com.app.tgtg.model.remote.widgets.response

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A favourite item as the home-screen widget shows it. Missing pictures and pickup interval are
 * replaced by empty ones on first access.
 */
@Serializable
data class FavouriteWidgetItem(
    @SerialName("item_id")
    var itemId: String? = null,
    @SerialName("item_name")
    var itemName: String? = null,
    @SerialName("store_name")
    var storeName: String? = null,
    @SerialName("store_branch")
    var storeBranch: String? = null,
    @SerialName("store_name_and_branch")
    var storeNameAndBranch: String? = null,
    @SerialName("cover_picture")
    private var coverPicture_: Picture? = null,
    @SerialName("logo_picture")
    private var logoPicture_: Picture? = null,
    @SerialName("pickup_interval")
    private var pickupInterval_: PickupInterval? = null,
    @SerialName("items_available")
    var itemsAvailable: Int = 0,
) {
    /**
     * Example: with no "cover_picture" in the JSON, the first read stores a new Picture() and
     * later reads return that object. The filled value then counts in equals, hashCode and copy.
     */
    val coverPicture: Picture
        get() = coverPicture_ ?: Picture().also { coverPicture_ = it }
    val logoPicture: Picture
        get() = logoPicture_ ?: Picture().also { logoPicture_ = it }
    val pickupInterval: PickupInterval
        get() = pickupInterval_ ?: PickupInterval().also { pickupInterval_ = it }
}
