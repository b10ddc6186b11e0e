/*
 * Describes paging for a remote request, with the year and month fields serialized under
 * snake_case names, and is parcelable so it can travel between Android components.
 */
package com.app.tgtg.model.remote.item.requests

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
class Paging(
    var page: Int? = null,
    // Always sent, even when left at its default
    @Required
    var size: Int = 20,
    @SerialName(value = "next_page_year")
    var nextPageYear: Int? = null,
    @SerialName(value = "next_page_month")
    var nextPageMonth: Int? = null,
) : Parcelable
