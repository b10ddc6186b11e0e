/*
 * Holds small and large icon lists, read from the JSON keys icons and large_icons; either list is
 * null when its key is missing.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PaymentIcons(
    @SerialName("icons")
    val smallIcons: ArrayList<Icon>? = null,
    @SerialName("large_icons")
    val largeIcons: ArrayList<Icon>? = null
) : Parcelable
