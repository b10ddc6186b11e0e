/*
 * Payment-creation payload that carries one Authorization under the key authorization, so
 * Authorization must itself be serializable and parcelable for both annotations to work.
 */
package com.app.tgtg.model.remote.order.request

import android.os.Parcelable
import com.app.tgtg.model.remote.order.Authorization
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CreatePaymentRequest(
    @SerialName("authorization")
    var authorization: Authorization
): Parcelable
