package com.app.tgtg.model.remote.item.response

import android.os.Parcel
import android.os.Parcelable
import app.model.DiscoverItem
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.StoreInformation
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An item on sale in a store, with its stock and pickup window as the server sees them now.
 * Times are ISO-8601 strings in UTC.
 * @param itemState_ the sales state; when the server leaves it out it follows the stock.
 * @param itemInformation what the item is; [information] never gives null.
 * @param newItem whether the item is new on the app.
 * @param purchaseEnd when buying closes.
 * @param soldOutAt when the stock ran out.
 * @param storeInformation the store selling it; [store] never gives null.
 * @param userPurchaseLimit how many one user may buy, 0 for no limit.
 * @param nextSalesWindowPurchaseStart when a sold-out item goes on sale again.
 */
@Serializable
data class Item(
    @SerialName("display_name")
    var displayName: String? = null,
    @SerialName("item_state")
    private var itemState_: ItemState? = null,
    @SerialName("distance")
    var distance: Double = 0.0,
    @SerialName("information")
    var itemInformation: ItemInformation? = null,
    @SerialName("items_available")
    var itemsAvailable: Int = 0,
    @SerialName("item_is_new")
    var newItem: Boolean = false,
    @SerialName("pickup_interval")
    private var pickupInterval_: PickupInterval? = null,
    @SerialName("pickup_location")
    var pickupLocation: PickupLocation = PickupLocation(),
    @SerialName("purchase_end")
    var purchaseEnd: String? = null,
    @SerialName("sold_out_at")
    var soldOutAt: String? = null,
    @SerialName("store")
    var storeInformation: StoreInformation? = null,
    @SerialName("favorite")
    var favorite: Boolean = false,
    @SerialName("sharing_url")
    var sharingUrl: String? = null,
    @SerialName("user_purchase_limit")
    var userPurchaseLimit: Int = 0,
    @SerialName("next_sales_window_purchase_start")
    var nextSalesWindowPurchaseStart: String? = null,
) : DiscoverItem, Parcelable {

    // Missing parts are replaced by empty ones on first access.
    val information: ItemInformation
        get() = itemInformation ?: ItemInformation().also { itemInformation = it }
    val store: StoreInformation
        get() = storeInformation ?: StoreInformation().also { storeInformation = it }
    val pickupInterval: PickupInterval
        get() = pickupInterval_ ?: PickupInterval().also { pickupInterval_ = it }

    /** The pickup point as a map position; (0, 0) when the server sent no location. */
    val position: app.map.LatLng2
        get() = app.map.LatLng2(pickupLocation.latLngInfo?.latitude ?: 0.0, pickupLocation.latLngInfo?.longitude ?: 0.0)

    /**
     * The server's state, or, when it sent none, AVAILABLE while there is stock and SOLD_OUT
     * otherwise.
     */
    val itemState: ItemState
        get() = itemState_ ?: if (itemsAvailable > 0) ItemState.AVAILABLE else ItemState.SOLD_OUT

    val itemIsNew: Boolean
        get() = newItem

    /**
     * Ended or inactive states count as unavailable even when itemsAvailable is still positive.
     */
    fun hasItemsAvailable(): Boolean = when (itemState) {
        ItemState.SALES_ENDED, ItemState.SOLD_OUT, ItemState.INACTIVE_TODAY -> false
        else -> itemsAvailable > 0
    }

    /**
     * "Last chance": buying closes within the next hour. A missing or unreadable purchase end is
     * never the last chance. Readable both as a property and as a call.
     */
    @get:JvmName("getLastChange")
    val isLastChange: Boolean
        get() = isLastChange()

    fun isLastChange(): Boolean {
        val end = purchaseEnd ?: return false
        val remaining = try {
            Instant.parse(end).toEpochMilli() - System.currentTimeMillis()
        } catch (e: Exception) {
            return false
        }
        return remaining in 1 until LAST_CHANCE_MILLIS
    }

    fun changeFavorite(favorite: Boolean) {
        this.favorite = favorite
    }

    override fun describeContents(): Int = 0

    /**
     * Fields are written in constructor order; createFromParcel reads them back in exactly that
     * order. Nested parcelables are written with their class, so a null one round-trips as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(itemState_?.name)
        parcel.writeDouble(distance)
        parcel.writeParcelable(itemInformation, flags)
        parcel.writeInt(itemsAvailable)
        parcel.writeInt(if (newItem) 1 else 0)
        parcel.writeParcelable(pickupInterval_, flags)
        pickupLocation.writeToParcel(parcel, flags)
        parcel.writeString(purchaseEnd)
        parcel.writeString(soldOutAt)
        parcel.writeParcelable(storeInformation, flags)
        parcel.writeInt(if (favorite) 1 else 0)
        parcel.writeString(sharingUrl)
        parcel.writeInt(userPurchaseLimit)
        parcel.writeString(nextSalesWindowPurchaseStart)
    }

    companion object {
        private const val LAST_CHANCE_MILLIS = 60 * 60 * 1000L

        @JvmField
        val CREATOR: Parcelable.Creator<Item> = object : Parcelable.Creator<Item> {
            override fun createFromParcel(parcel: Parcel): Item {
                val loader = Item::class.java.classLoader
                return Item(
                    displayName = parcel.readString(),
                    itemState_ = parcel.readString()?.let { ItemState.valueOf(it) },
                    distance = parcel.readDouble(),
                    itemInformation = parcel.readParcelable(loader),
                    itemsAvailable = parcel.readInt(),
                    newItem = parcel.readInt() != 0,
                    pickupInterval_ = parcel.readParcelable(loader),
                    pickupLocation = PickupLocation.CREATOR.createFromParcel(parcel),
                    purchaseEnd = parcel.readString(),
                    soldOutAt = parcel.readString(),
                    storeInformation = parcel.readParcelable(loader),
                    favorite = parcel.readInt() != 0,
                    sharingUrl = parcel.readString(),
                    userPurchaseLimit = parcel.readInt(),
                    nextSalesWindowPurchaseStart = parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<Item?> = arrayOfNulls(size)
        }
    }
}
