package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A field of the delivery address that the server found invalid. The address form marks the
 * matching input.
 */
@Serializable
enum class AddressField {
    @SerialName("NAME")
    NAME,
    @SerialName("PHONE_NUMBER")
    PHONE_NUMBER,
    @SerialName("PHONE_COUNTRY_CODE")
    PHONE_COUNTRY_CODE,
    @SerialName("ADDRESS_LINE1")
    ADDRESS_LINE1,
    @SerialName("ADDRESS_LINE2")
    ADDRESS_LINE2,
    @SerialName("EMAIL")
    EMAIL,
    @SerialName("HOUSE_NUMBER")
    HOUSE_NUMBER,
    @SerialName("HOUSE_NUMBER_ADDITION")
    HOUSE_NUMBER_ADDITION,
    @SerialName("STREET_NAME")
    STREET_NAME,
    @SerialName("POSTAL_CODE")
    POSTAL_CODE,
    @SerialName("CITY")
    CITY
}
