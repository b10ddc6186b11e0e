package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The signed-in user's profile as the server keeps it, stored on the device as JSON.
 * @param mobile [String] the phone number without the calling code, sent as "phone_number".
 * @param dialCode [String] the calling code, sent as "phone_country_code".
 * @param country [String] the ISO code of the user's country.
 */
@Serializable
data class UserData(
    @SerialName("user_id")
    var userId: String? = null,
    @SerialName("name")
    var name: String? = null,
    @SerialName("email")
    var email: String? = null,
    @SerialName("phone_number")
    var mobile: String? = null,
    @SerialName("wants_newsletter")
    @set:JvmName("wantsNewsletterValue")
    var wantsNewsletter: Boolean = false,
    @SerialName("wants_push_notifications")
    @set:JvmName("wantsPushNotificationsValue")
    var wantsPushNotifications: Boolean = false,
    @SerialName("phone_country_code")
    var dialCode: String? = null,
    @SerialName("country")
    var country: String? = null,
    // The tracking consent as stored on the device, sent with every update of the user.
    @SerialName("allow_basic_data_collection")
    var allowBasicDataCollection: Boolean = false,
    @SerialName("allow_marketing_data_collection")
    var allowMarketingDataCollection: Boolean = false,
    // The terms the user has accepted (type and version); the manufacturer consent adds its own.
    @SerialName("approved_terms_and_conditions")
    var approvedTermsAndConditions: MutableList<ApprovedTerms> = mutableListOf(),
) {

    val phoneNumber: String?
        get() = mobile

    val phoneCountryCode: String?
        get() = dialCode

    // "uk" in any case reads as "GB"; every other value is returned as stored.
    val countryIso: String?
        get() = country?.let { if (it.equals("uk", true)) "GB" else it }

    // The ISO code phone numbers are formatted for.
    fun getCountryCode(): String? = countryIso

    // The flags read the same as a call, for the callers that ask rather than read.
    fun wantsNewsletter(): Boolean = wantsNewsletter

    fun wantsPushNotifications(): Boolean = wantsPushNotifications

    // The setters under the names the callers use, for the callers that set rather than assign.
    fun setWantsNewsletter(value: Boolean) {
        wantsNewsletter = value
    }

    fun setWantsPushNotifications(value: Boolean) {
        wantsPushNotifications = value
    }

    /** Whether the user opted in to the newsletter. */
    val newsletterOptIn: Boolean
        get() = wantsNewsletter

    /** The JSON form fromJson reads back. */
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {

        // Keys the server adds later are skipped rather than failing the stored user.
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(s: String): UserData = json.decodeFromString(serializer(), s)

        /**
         * A new instance on every call, with an empty id, so callers can change it freely.
         */
        @JvmStatic
        fun getEmptyUserData(): UserData = UserData(userId = "")
    }
}
