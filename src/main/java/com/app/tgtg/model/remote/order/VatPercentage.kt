/*
 * Holds one VAT percentage as a Double that can be serialized and parcelled.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class VatPercentage(
    val value: Double
) : Parcelable
