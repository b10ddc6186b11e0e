package com.app.tgtg.model.remote.item.requests

import app.model.SearchFilter
import com.app.tgtg.model.remote.item.LatLngInfo
import java.util.Calendar
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A search for items around [origin] within [radius] km, narrowed by the user's filter. Pages
 * start at 1. Build it with [Builder].
 * @param pickupEarliest [String] ISO-8601 UTC start of the wanted pickup window, today.
 * @param pickupLatest [String] ISO-8601 UTC end of the wanted pickup window, today.
 * @param soldOutItemId [String] a sold-out item to leave out (the one the user is looking at).
 */
@Serializable
data class ListItemRequest(
    @SerialName("user_id")
    val userId: String? = null,
    @SerialName("origin")
    val origin: LatLngInfo? = null,
    @SerialName("radius")
    val radius: Double? = null,
    @SerialName("page")
    val page: Int? = null,
    @SerialName("page_size")
    val pageSize: Int? = null,
    @SerialName("item_categories")
    val itemCategories: List<String>? = null,
    @SerialName("diet_categories")
    val dietCategories: List<String>? = null,
    @SerialName("pickup_earliest")
    val pickupEarliest: String? = null,
    @SerialName("pickup_latest")
    val pickupLatest: String? = null,
    @SerialName("search_phrase")
    val searchPhrase: String? = null,
    @SerialName("with_stock_only")
    val withStockOnly: Boolean = false,
    @SerialName("hidden_only")
    val hiddenOnly: Boolean = false,
    @SerialName("sold_out_item_id")
    val soldOutItemId: String? = null,
) {

    class Builder {
        private var userId: String? = null
        private var origin: LatLngInfo? = null
        private var radius: Double? = null
        private var page: Int? = null
        private var pageSize: Int? = null
        private var filter: SearchFilter? = null
        private var withStockOnly = false
        private var hiddenOnly = false
        private var soldOutItemId: String? = null

        fun setUserId(userId: String): Builder = apply { this.userId = userId }

        fun setLocation(location: LatLngInfo): Builder = apply { origin = location }

        fun setRadius(radius: Double): Builder = apply { this.radius = radius }

        fun setPage(page: Int): Builder = apply { this.page = page }

        fun setPageSize(pageSize: Int): Builder = apply { this.pageSize = pageSize }

        fun setFilter(filter: SearchFilter): Builder = apply { this.filter = filter }

        fun setWithStockOnly(withStockOnly: Boolean): Builder = apply { this.withStockOnly = withStockOnly }

        fun setHiddenOnly(hiddenOnly: Boolean): Builder = apply { this.hiddenOnly = hiddenOnly }

        fun setSoldOutItemId(itemId: String): Builder = apply { soldOutItemId = itemId }

        /**
         * The filter adds its categories, diet preferences and search text when set, asks for
         * stock only when it shows only available items, and sends a pickup window only when
         * it is narrower than the whole day (0:00 to 24:00).
         */
        fun build(): ListItemRequest {
            val f = filter
            val wholeDay = f == null ||
                (f.fromHour == 0 && f.fromMinute == 0 && f.toHour == 24 && f.toMinute == 0)
            return ListItemRequest(
                userId = userId,
                origin = origin,
                radius = radius,
                page = page,
                pageSize = pageSize,
                itemCategories = f?.categories?.takeIf { it.isNotEmpty() }?.map { it.name },
                dietCategories = f?.preferences?.takeIf { it.isNotEmpty() }?.map { it.name },
                pickupEarliest = if (wholeDay) null else todayAt(f!!.fromHour, f.fromMinute),
                pickupLatest = if (wholeDay) null else todayAt(f!!.toHour, f.toMinute),
                searchPhrase = f?.searchText?.takeIf { it.isNotBlank() },
                withStockOnly = withStockOnly || f?.showOnlyAvailable == true,
                hiddenOnly = hiddenOnly,
                soldOutItemId = soldOutItemId,
            )
        }

        // Today's local time hour:minute as a UTC instant; hour 24 is midnight at the day's end.
        private fun todayAt(hour: Int, minute: Int): String {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            calendar.add(Calendar.MINUTE, hour * 60 + minute)
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            return format.format(calendar.time)
        }
    }
}
