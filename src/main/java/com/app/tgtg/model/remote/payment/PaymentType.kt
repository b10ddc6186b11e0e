package com.app.tgtg.model.remote.payment

import com.app.tgtg.R
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The kind of a payment method. Each one has the icon shown in the payment lists and the title
 * used when the method itself has no display value. FAKE_DOOR is a method that is shown but not
 * offered yet: choosing it opens a dialog instead of paying.
 */
@Serializable
enum class PaymentType(val iconResId: Int, val titleResId: Int) {
    @SerialName("CREDITCARD")
    CREDITCARD(R.drawable.ic_payment_creditcard, R.string.payment_type_creditcard),
    @SerialName("GOOGLEPAY")
    GOOGLEPAY(R.drawable.ic_payment_googlepay, R.string.payment_type_googlepay),
    @SerialName("BCMCCARD")
    BCMCCARD(R.drawable.ic_payment_bcmccard, R.string.payment_type_bcmccard),
    @SerialName("IDEAL")
    IDEAL(R.drawable.ic_payment_ideal, R.string.payment_type_ideal),
    @SerialName("BLIK")
    BLIK(R.drawable.ic_payment_blik, R.string.payment_type_blik),
    @SerialName("MBWAY")
    MBWAY(R.drawable.ic_payment_mbway, R.string.payment_type_mbway),
    @SerialName("VOUCHER")
    VOUCHER(R.drawable.ic_payment_voucher, R.string.payment_type_voucher),
    @SerialName("FAKE_DOOR")
    FAKE_DOOR(R.drawable.ic_payment_fake_door, R.string.payment_type_fake_door)
}
