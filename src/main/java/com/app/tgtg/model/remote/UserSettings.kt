package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The server's settings for the signed-in user: account flags, links shown in the app, the
 * running feature experiments and a panic message to show on the discover screen when set.
 * Stored on the device as JSON.
 * @param phoneCountryCodeSuggestion the calling code to prefill where the user has none.
 * @param manufacturerTermsVersion the version of the manufacturer terms the user must approve.
 */
@Serializable
data class UserSettings(
    @SerialName("is_user_email_verified")
    var isUserEmailVerified: Boolean = false,
    @SerialName("has_active_email_change_request")
    var hasActiveEmailChangeRequest: Boolean = false,
    @SerialName("is_business")
    var isBusiness: Boolean = false,
    @SerialName("my_store_url")
    var myStoreUrl: String? = null,
    @SerialName("show_manufacturer_items")
    var showManufacturerItems: Boolean = false,
    @SerialName("manufacturer_terms_version")
    var manufacturerTermsVersion: Int? = null,
    @SerialName("manufacturer_terms_url")
    var manufacturerTermsUrl: String? = null,
    @SerialName("has_expired_payment_methods")
    @get:JvmName("hasExpiredPaymentMethodsValue")
    var hasExpiredPaymentMethods: Boolean = false,
    @SerialName("has_any_vouchers")
    var hasAnyVouchers: Boolean = false,
    @SerialName("show_card_issue_warning")
    var showCardIssueWarning: Boolean = false,
    @SerialName("braze_external_id")
    var brazeExternalId: String? = null,
    @SerialName("phone_country_code_suggestion")
    var phoneCountryCodeSuggestion: String? = null,
    @SerialName("feature_experiments")
    var featureExperiments: List<FeatureExperiment> = emptyList(),
    @SerialName("privacy_url")
    var privacyUrl: String? = null,
    @SerialName("instagram_url")
    var instagramUrl: String? = null,
    @SerialName("careers_url")
    var careersUrl: String? = null,
    @SerialName("education_url")
    var educationUrl: String? = null,
    @SerialName("panic_message")
    var panicMessage: String? = null,
    @SerialName("terms_url")
    var termsUrl: String? = null,
    @SerialName("blog_url")
    var blogUrl: String? = null,
    // The fee (percent) the bank adds to a bank-transfer payment; null when there is none.
    @SerialName("bank_transaction_fee")
    var bankTransactionFee: Double? = null,
    // Whether the help center may explain best-before dates (the same flag an order carries).
    @SerialName("can_show_best_before_explainer")
    var canShowBestBeforeExplainer: Boolean = false,
    // The user's membership programme; while enabled, the Discover tab only flags a pending recommendation.
    @SerialName("membership")
    var membership: Membership = Membership(),
) {

    /** Whether the membership programme is on for this user. */
    @Serializable
    data class Membership(
        @SerialName("enabled")
        val enabled: Boolean = false,
    )

    /**
     * One running experiment and the variant this user is in.
     */
    @Serializable
    data class FeatureExperiment(
        @SerialName("name")
        val name: String? = null,
        @SerialName("variant")
        val variant: String? = null,
    )

    /** Whether a saved card has expired, for the callers that ask rather than read. */
    fun getHasExpiredPaymentMethods(): Boolean = hasExpiredPaymentMethods

    /** The JSON form fromJson reads back. */
    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {

        // Keys the server adds later are skipped rather than failing the stored settings.
        private val json = Json { ignoreUnknownKeys = true }

        @JvmStatic
        fun fromJson(s: String): UserSettings = json.decodeFromString(serializer(), s)
    }
}
