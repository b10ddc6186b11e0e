package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One way to pay that the server offers for an item, or one the user saved.
 * @param paymentProvider [String] who handles it: "ADYEN", "BRAINTREE", "VOUCHER", ...
 * @param providerType [String] the provider's kind of method: "adyenPaymentMethod" for a new one,
 * "adyenSavedPaymentMethod" or "braintreeSavedPaymentMethod" for a saved one.
 * @param adyenPayload [String] the Adyen payment method as JSON text, for the Adyen components.
 * @param displayValue [String] the name to show, e.g. the masked card number.
 * @param cardIdentifier [String] the id of a saved card, used to delete it.
 * @param isPreferred whether the user paid with it last.
 * @param showZipcode whether the card form asks for a zip code.
 */
@Parcelize
@Serializable
data class PaymentMethods(
    @SerialName("payment_provider")
    var paymentProvider: String? = null,
    @SerialName("provider_type")
    var providerType: String? = null,
    @SerialName("payment_type")
    var paymentType: PaymentType? = null,
    @SerialName("adyen_payload")
    var adyenPayload: String? = null,
    @SerialName("display_value")
    var displayValue: String? = null,
    @SerialName("card_identifier")
    var cardIdentifier: String? = null,
    @SerialName("card_status")
    var cardStatus: CardStatus? = null,
    @SerialName("is_preferred")
    var isPreferred: Boolean = false,
    @SerialName("has_vouchers_enabled")
    var hasVouchersEnabled: Boolean = false,
    @SerialName("show_zipcode")
    var showZipcode: Boolean = false,
    @SerialName("icons")
    var icons: PaymentIcons? = null,
    @SerialName("recurring_info")
    var recurringInfo: RecurringInfo? = null,
) : Parcelable
