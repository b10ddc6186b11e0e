package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details of a method that can be used again and again, such as a voucher: its name for each
 * payment type it is shown as, and how many items it still covers.
 * @param displayValues [Map] names keyed by PaymentType name, e.g. "VOUCHER" to "Welcome voucher".
 */
@Parcelize
@Serializable
data class RecurringInfo(
    @SerialName("display_values")
    val displayValues: Map<String, String>? = null,
    @SerialName("items_left")
    val itemsLeft: Int = 0,
) : Parcelable {

    // Null when there is no name for that type.
    fun getDisplayValue(paymentType: PaymentType): String? = displayValues?.get(paymentType.name)
}
