/*
 * Holds an optional token string that can be serialized and passed as a Parcelable; the token is
 * null when the decoded data lacks it.
 */
package com.app.tgtg.model.remote.payment.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class BrainTreeToken(val token: String? = null,) : Parcelable
