package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The CO2e the user's orders avoided ([dranoNiaValue], kg) and what that equals in electricity,
 * phone charges, cups of coffee and time under a hot shower.
 */
@Serializable
data class DranoNiaResponse(
    @SerialName("drano_nia_value")
    val dranoNiaValue: Double = 0.0,
    @SerialName("saved_electricity")
    val savedElectricity: Amount? = null,
    @SerialName("saved_smart_phone_charges")
    val savedSmartPhoneCharges: Amount? = null,
    @SerialName("saved_cups_of_coffee")
    val savedCupsOfCoffee: Amount? = null,
    @SerialName("saved_hot_shower")
    val savedHotShower: Duration? = null,
) {
    @Serializable
    data class Amount(
        @SerialName("value")
        val value: Double = 0.0,
    )

    @Serializable
    data class Duration(
        @SerialName("value_hour")
        val valueHour: Int = 0,
        @SerialName("value_minute")
        val valueMinute: Int = 0,
    )
}
