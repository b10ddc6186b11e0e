package app.helpers

import com.app.tgtg.R
import consent.TrackingConsentSection

/** The install attribution provider, first of the partners behind the marketing consent. */
fun firstMarketingPartner(): TrackingConsentSection = TrackingConsentSection(
    R.string.profile_privacy_tracking_consent_details_appsflyer_title,
    listOf(
        R.string.profile_privacy_tracking_consent_details_appsflyer_privacy_policy,
        R.string.profile_privacy_tracking_consent_details_appsflyer_contact,
    )
)

/** The affiliate marketing provider, second of the partners behind the marketing consent. */
fun secondMarketingPartner(): TrackingConsentSection = TrackingConsentSection(
    R.string.profile_privacy_tracking_consent_details_tradedoubler_title,
    listOf(
        R.string.profile_privacy_tracking_consent_details_tradedoubler_privacy_policy,
        R.string.profile_privacy_tracking_consent_details_tradedoubler_contact,
        R.string.profile_privacy_tracking_consent_details_tradedoubler_address,
    )
)
