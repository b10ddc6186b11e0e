package com.app.tgtg.model.remote.user.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The delivery address of an order of a shipped item. Dutch addresses use streetName,
 * houseNumber and houseNumberAddition instead of the two address lines.
 * @param phoneCountryCode the calling code without "+", e.g. "45".
 * @param country the ISO country code of the store's country.
 */
@Parcelize
@Serializable
data class UserAddress(
    @SerialName("name")
    var name: String? = null,
    @SerialName("email")
    var email: String? = null,
    @SerialName("phone_country_code")
    var phoneCountryCode: String? = null,
    @SerialName("phone")
    var phone: String? = null,
    @SerialName("address1")
    var address1: String? = null,
    @SerialName("address2")
    var address2: String? = null,
    @SerialName("city")
    var city: String? = null,
    @SerialName("state")
    var state: String? = null,
    @SerialName("postal_code")
    var postalCode: String? = null,
    @SerialName("country")
    var country: String? = null,
    @SerialName("street_name")
    var streetName: String? = null,
    @SerialName("house_number")
    var houseNumber: String? = null,
    @SerialName("house_number_addition")
    var houseNumberAddition: String? = null,
) : Parcelable
