package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * What the app sends to authorize a payment. [type] names the provider's payload kind
 * ("adyenAuthorizationPayload", "adyenAdditionalAuthorizationPayload",
 * "braintreeAuthorizationPayload"), and only the fields of that kind are filled in.
 *
 * @param biometricsPayload the decrypted data of a payment confirmed with biometrics.
 * @param customPayload a stored Adyen method, sent instead of a full payment method.
 * @param storePaymentCard whether the card should be saved for later payments.
 * @param adyenAuthorizationPayload the serialized Adyen payment method details.
 * @param details the Adyen action details of an additional authorization (3DS).
 * @param paymentData the Adyen payment data of an additional authorization.
 * @param threeDSecureNonce the Braintree nonce.
 * @param zipcode the card holder's zip code where the card form asks for it.
 */
@Serializable
data class AuthorizationPayload(
    @SerialName("biometrics_payload")
    val biometricsPayload: String? = null,
    @SerialName("custom_payload")
    val customPayload: AdyenCustomPayload? = null,
    @SerialName("store_payment_card")
    val storePaymentCard: Boolean = false,
    @SerialName("payment_type")
    val paymentType: String? = null,
    @SerialName("type")
    val type: String,
    @SerialName("adyen_authorization_payload")
    val adyenAuthorizationPayload: String? = null,
    @SerialName("details")
    val details: String? = null,
    @SerialName("payment_data")
    val paymentData: String? = null,
    @SerialName("three_d_secure_nonce")
    val threeDSecureNonce: String? = null,
    @SerialName("payment_method_type")
    val paymentMethodType: String? = null,
    @SerialName("zipcode")
    var zipcode: String? = null,
) : Parcelable {

    /**
     * The card form's payload: [storeCard] is the "save card" choice. The zip code may be given
     * here or set afterwards.
     */
    constructor(
        storeCard: Boolean,
        paymentType: String?,
        type: String,
        adyenAuthorizationPayload: String?,
        zipcode: String? = null,
    ) : this(
        storePaymentCard = storeCard,
        paymentType = paymentType,
        type = type,
        adyenAuthorizationPayload = adyenAuthorizationPayload,
        zipcode = zipcode,
    )

    /**
     * The Braintree payload: [storePaymentMethod] is the "save" choice and the nonce stands for
     * the payment method.
     */
    constructor(
        storePaymentMethod: Boolean,
        paymentMethodType: String?,
        type: String,
        threeDSecureNonce: String?,
    ) : this(
        storePaymentCard = storePaymentMethod,
        type = type,
        threeDSecureNonce = threeDSecureNonce,
        paymentMethodType = paymentMethodType,
    )

    override fun describeContents(): Int = 0

    /**
     * The custom payload is not parcelable itself, so it travels as its JSON text behind a 0/1
     * flag. The read order in CREATOR must follow this write order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(biometricsPayload)
        if (customPayload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(customPayload.toJson())
        }
        parcel.writeInt(if (storePaymentCard) 1 else 0)
        parcel.writeString(paymentType)
        parcel.writeString(type)
        parcel.writeString(adyenAuthorizationPayload)
        parcel.writeString(details)
        parcel.writeString(paymentData)
        parcel.writeString(threeDSecureNonce)
        parcel.writeString(paymentMethodType)
        parcel.writeString(zipcode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthorizationPayload> = object : Parcelable.Creator<AuthorizationPayload> {
            override fun createFromParcel(parcel: Parcel): AuthorizationPayload = AuthorizationPayload(
                biometricsPayload = parcel.readString(),
                customPayload = if (parcel.readInt() == 0) {
                    null
                } else {
                    Json.decodeFromString(AdyenCustomPayload.serializer(), parcel.readString()!!)
                },
                storePaymentCard = parcel.readInt() != 0,
                paymentType = parcel.readString(),
                type = parcel.readString()!!,
                adyenAuthorizationPayload = parcel.readString(),
                details = parcel.readString(),
                paymentData = parcel.readString(),
                threeDSecureNonce = parcel.readString(),
                paymentMethodType = parcel.readString(),
                zipcode = parcel.readString(),
            )

            override fun newArray(size: Int): Array<AuthorizationPayload?> = arrayOfNulls(size)
        }
    }
}
