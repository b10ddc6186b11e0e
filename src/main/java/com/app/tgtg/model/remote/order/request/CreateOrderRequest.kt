/*
 * Serializable, parcelable order-creation payload whose quantity property is written under the key
 * item_count instead of its Kotlin name.
 */
package com.app.tgtg.model.remote.order.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CreateOrderRequest(
    @SerialName("item_count")
    var quantity: Int
): Parcelable
