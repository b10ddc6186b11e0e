/*
 * Holds an optional image URL and brand name, both null when absent, in a form that is both
 * serializable and parcelable.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Icon(
    val url: String? = null,
    val brand: String? = null,
) : Parcelable
