/*
 * Allergen details decoded from JSON and carried between Android components as a Parcelable.
 */
package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing JSON keys fall back to null strings or false.
 */
@Parcelize
@Serializable
class AllergensInfo (
    var url : String? = null,
    var description: String? = null,
    @SerialName("shown_on_checkout")
    var shownOnCheckout: Boolean = false
) : Parcelable
