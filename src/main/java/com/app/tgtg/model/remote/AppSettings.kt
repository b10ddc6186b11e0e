/*
 * Holds remote app settings that are decoded from and encoded to JSON with the default
 * kotlinx.serialization Json instance. getSortedCountries reorders the countries list itself
 * rather than a copy, so every later read of countries sees the sorted order.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class AppSettings (
    @SerialName("open_message_url")
    var openMessageUrl: String? = null,
    @SerialName("on_app_open_message")
    var onAppOpenMessage: String? = null,
    @SerialName("open_message_type")
    var openMessageType: String? = null,
    @SerialName("countries")
    var countries: ArrayList<Country>? = null,
    @SerialName("purchase_rating_end")
    var purhaseRatingEnd: String? = null,
    @SerialName("purchase_rating_start")
    var purchaseRatingStart: String? = null
) {
    companion object {
        @JvmStatic
        fun fromJson(s: String) = Json.decodeFromString<AppSettings>(s)
    }

    // Sorts the stored list in place by display name and returns it.
    fun getSortedCountries(): ArrayList<Country>? {
        countries ?: return null
        countries!!.sortWith { country, country1 -> country.displayName.compareTo(country1.displayName) }
        return countries
    }

    /**
     * Only a null list counts as empty; a present but empty list gives false.
     */
    val isEmpty: Boolean
        get() = countries == null

    fun toJson(): String {
        return Json.encodeToString(this)
    }
}
