package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.payment.Price
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the user's orders have saved: bags, money and CO2e (kg). Kept on the device and updated
 * locally after a purchase until the next fetch.
 */
@Serializable
data class Impact(
    @SerialName("magic_bag_count")
    var magicBagCount: Int = 0,
    @SerialName("money_saved")
    var moneySaved: Price? = null,
    @SerialName("co2e_saved")
    var co2eSaved: Double = 0.0,
) {
    /** The CO2e saved (kg), under the name the CO2e screen uses. */
    var dranoNia: Double
        get() = co2eSaved
        set(value) {
            co2eSaved = value
        }
}
