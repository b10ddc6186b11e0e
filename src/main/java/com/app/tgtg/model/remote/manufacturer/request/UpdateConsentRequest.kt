/*
 * Carries a consent update that names the terms type and its version, serialized under snake_case
 * keys.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UpdateConsentRequest(
    @SerialName("terms_and_conditions_type")
    var termsAndConditionsType: TermsAndConditionsType,
    @SerialName("version")
    var version: Int
)
