package com.app.tgtg.model.remote.item

import android.os.Parcelable
import com.app.tgtg.model.remote.item.response.AllergensInfo
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What an item is: its name, pictures, prices, category, packaging and rating. Item.information
 * holds it.
 * @param displayPrice [Price] the price the user pays.
 * @param displayValue [Price] the value of the food, shown crossed out beside the price.
 * @param itemCategory [String] the FoodCategory name, e.g. "MEAL".
 * @param positiveRatingReasons the reasons users liked it, e.g. "POSITIVE_FEEDBACK_DELICIOUS_FOOD".
 */
@Parcelize
@Serializable
data class ItemInformation(
    @SerialName("item_id")
    var itemId: String? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("description")
    var description: String? = null,
    @SerialName("item_category")
    var itemCategory: String? = null,
    @SerialName("cover_picture")
    private var coverPicture_: Picture? = null,
    @SerialName("logo_picture")
    private var logoPicture_: Picture? = null,
    @SerialName("display_price")
    var displayPrice: Price? = null,
    @SerialName("display_value")
    var displayValue: Price? = null,
    @SerialName("show_sales_taxes")
    var showSalesTaxes: Boolean = false,
    @SerialName("packaging_option")
    var packagingOption: PackagingOptions = PackagingOptions.UNKNOWN,
    @SerialName("allergens_info")
    var allergensInfo: AllergensInfo? = null,
    @SerialName("positive_rating_reasons")
    var positiveRatingReasons: List<String>? = null,
    @SerialName("average_overall_rating")
    var averageOverallRating: AverageOverallRating? = null,
    @SerialName("manufacturer_information")
    var manufacturerInformation: ManufacturerInformation? = null,
) : Parcelable {
    // Missing pictures are replaced by an empty one on first access, so callers can read the URL
    // without a null check.
    val coverPicture: Picture
        get() = coverPicture_ ?: Picture().also { coverPicture_ = it }
    val logoPicture: Picture
        get() = logoPicture_ ?: Picture().also { logoPicture_ = it }

    /**
     * The mean of the users' overall ratings (1 to 5), over how many ratings and months.
     */
    @Parcelize
    @Serializable
    data class AverageOverallRating(
        @SerialName("rating")
        var rating: Double = 0.0,
        @SerialName("rating_count")
        var ratingCount: Int = 0,
        @SerialName("month_count")
        var monthCount: Int = 0,
    ) : Parcelable

    /**
     * Shipping details of an item sold by a manufacturer instead of picked up in a store.
     */
    @Parcelize
    @Serializable
    data class ManufacturerInformation(
        @SerialName("estimated_delivery")
        var estimatedDelivery: String? = null,
        @SerialName("food_info_url")
        var foodInfoUrl: String? = null,
    ) : Parcelable
}
