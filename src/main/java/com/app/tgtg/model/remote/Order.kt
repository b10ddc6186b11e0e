package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.ItemsSalesTax
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import com.app.tgtg.model.remote.user.requests.UserAddress
import java.time.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An order of the user, as the server sends it and as the local "orders" table keeps it (the
 * DAO binds and reads these properties in constructor order). Times are ISO-8601 strings in UTC.
 * The last four properties are local bookkeeping: [needsSync] marks an order changed on the device
 * and not yet sent, and the "changed" flags mark what a refresh found different from the stored
 * order.
 * @param cancelUntil the last moment the order can be cancelled.
 * @param orderType "MANUFACTURER" for a shipped item, otherwise a store pickup.
 * @param pickupWindowChanged whether the store moved the pickup window after the purchase.
 */
@Serializable
data class Order(
    @SerialName("cancel_until")
    var cancelUntil: String? = null,
    @SerialName("confirmation_email")
    var confirmationEmail: String? = null,
    @SerialName("food_handling_instruction")
    var foodHandlingInstruction: String? = null,
    @SerialName("buffet_handling_instruction")
    var buffetHandlingInstruction: String? = null,
    @SerialName("can_user_supply_packaging")
    var canUserSupplyPackaging: Boolean = false,
    @SerialName("packaging_option")
    var packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("is_rated")
    var isRated: Boolean = false,
    @SerialName("can_be_rated")
    var canBeRated: Boolean = false,
    @SerialName("item_collection_info")
    var itemCollectionInfo: String? = null,
    @SerialName("item_cover_image")
    var itemCoverImage: Picture? = null,
    @SerialName("item_id")
    var itemId: String? = null,
    @SerialName("item_logo")
    var itemLogo: Picture? = null,
    @SerialName("item_name")
    var itemName: String? = null,
    @SerialName("pickup_interval")
    var pickupInterval: PickupInterval? = null,
    @SerialName("pickup_location")
    var pickupLocation: StoreLocation? = null,
    @SerialName("store_time_zone")
    var storeTimeZone: String? = null,
    @SerialName("price")
    var price: Price? = null,
    @SerialName("price_excluding_taxes")
    var priceExcludingTaxes: Price? = null,
    @SerialName("price_including_taxes")
    var priceIncludingTaxes: Price? = null,
    @SerialName("sales_taxes")
    var salesTaxes: ArrayList<ItemsSalesTax>? = null,
    @SerialName("total_applied_taxes")
    var totalAppliedTaxes: Price? = null,
    @SerialName("quantity")
    var quantity: Int? = null,
    @SerialName("overall_rating")
    var overallRating: Int? = null,
    @SerialName("order_id")
    var orderId: String = "",
    @SerialName("redeem_interval")
    var redeemInterval: PickupInterval? = null,
    @SerialName("state")
    var state: OrderState? = null,
    @SerialName("store_branch")
    var storeBranch: String? = null,
    @SerialName("store_id")
    var storeId: String? = null,
    @SerialName("store_logo")
    var storeLogo: Picture? = null,
    @SerialName("store_name")
    var storeName: String? = null,
    @SerialName("time_of_purchase")
    var timeOfPurchase: String? = null,
    @SerialName("would_buy_again")
    var wouldBuyAgain: Boolean? = null,
    @SerialName("is_buffet")
    var isBuffet: Boolean = false,
    @SerialName("can_show_best_before_explainer")
    var canShowBestBeforeExplainer: Boolean = false,
    @SerialName("show_sales_taxes")
    var showSalesTaxes: Boolean = false,
    @SerialName("order_type")
    var orderType: String? = null,
    @SerialName("user_address")
    var userAddress: UserAddress? = null,
    @SerialName("pickup_window_changed")
    var pickupWindowChanged: Boolean = false,
    @SerialName("needs_sync")
    var needsSync: Boolean? = false,
    @SerialName("has_collection_time_changed")
    var hasCollectionTimeChanged: Boolean = false,
    @SerialName("has_collection_state_changed")
    var hasCollectionStateChanged: Boolean = false,
) {

    /**
     * A null or blank store name gives null whatever the branch. "Bakery" with "North" gives
     * "Bakery - North", and a null or blank branch gives just "Bakery".
     */
    val storeNameAndBranch: String?
        get() = storeName?.let { name ->
            if (name.isBlank()) return@let null
            if (storeBranch.isNullOrBlank()) name else "$name - $storeBranch"
        }

    /**
     * An active order can be cancelled until [cancelUntil]. A missing or unreadable deadline
     * means it cannot.
     */
    fun canCancel(): Boolean {
        if (state != OrderState.ACTIVE) return false
        val until = cancelUntil ?: return false
        return try {
            Instant.parse(until).toEpochMilli() > System.currentTimeMillis()
        } catch (e: Exception) {
            false
        }
    }
}
