/*
 * Holds a user's item filter settings (an on/off flag and three string lists) that can travel
 * between Android components as a Parcelable and be turned into JSON and back with
 * kotlinx.serialization.
 */
package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Parcelize
@Serializable
data class UserItemPreferences(
    @Required
    var enabled: Boolean = false,
    @Required
    @SerialName("item_categories")
    var itemCategories: ArrayList<String> = ArrayList(),
    @Required
    @SerialName("diet_categories")
    var dietCategories: ArrayList<String> = ArrayList(),
    @Required
    @SerialName("collection_time_ranges")
    var collectionTimeRanges: ArrayList<String> = ArrayList()
) : Parcelable {

    /** Copy whose lists are new instances, independent of this object's lists. */
    fun copy(): UserItemPreferences {
        return UserItemPreferences(
            enabled,
            ArrayList(itemCategories),
            ArrayList(dietCategories),
            ArrayList(collectionTimeRanges)
        )
    }

    fun toJson(): String = Json.encodeToString(serializer(), this)

    companion object {
        // Every property is @Required, so decoding throws if any of the four keys is missing. The
        // default Json configuration also rejects keys it does not know.
        @JvmStatic
        fun fromJson(s: String): UserItemPreferences = Json.decodeFromString(serializer(), s)
    }
}
