package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What the store says about packaging. The order database stores the constant name.
 */
@Serializable
enum class PackagingOptions {
    @SerialName("UNKNOWN")
    UNKNOWN,
    @SerialName("MUST_BRING_BAG")
    MUST_BRING_BAG,
    @SerialName("BAG_ALLOWED")
    BAG_ALLOWED,
    @SerialName("CANT_BRING_ANYTHING")
    CANT_BRING_ANYTHING,
    @SerialName("MUST_BRING_PACKAGING")
    MUST_BRING_PACKAGING,
    @SerialName("ADDITIONAL_CHARGES_MAY_APPLY")
    ADDITIONAL_CHARGES_MAY_APPLY,
    @SerialName("ADDITIONAL_CHARGES_MANDATED")
    ADDITIONAL_CHARGES_MANDATED;

    // Analytics name the packaging type by the constant name.
    val trackingName: String
        get() = name
}
