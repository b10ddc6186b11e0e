/*
 * Holds search and filter state: sold-out hiding, a pickup time window, food categories, dietary
 * preferences, search text and bucket fields. It passes that state between Android components
 * through a Parcel. isFiltered and hasTimeFilter measure the state against the defaults, a 0:00 to
 * 24:00 window with empty lists, while equals compares every field. writeToParcel and
 * createFromParcel share one field layout that must stay in step.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.gateway.RemoteConfigSetup
import java.util.Objects

data class SearchFilter(
        var showOnlyAvailable: Boolean = RemoteConfigSetup.getBoolean("Hide_Soldout_By_Default"),
        var fromHour: Int = 0,
        var fromMinute: Int = 0,
        var toHour: Int = 24,
        var toMinute: Int = 0,
        var categories: ArrayList<FoodCategory> = ArrayList(),
        var preferences: ArrayList<DietaryPreference> = ArrayList(),
        var searchText: String = "",
        var bucketFillerType: String = "",
        var bucketTitleName: String = "",
        var bucketDisplayMode: String = ""
) : Parcelable {

    /**
     * Passes the same categories and preferences lists to the new filter, so adding to a list in
     * the copy also changes the original.
     */
    fun duplicate(): SearchFilter {
        return SearchFilter(showOnlyAvailable, fromHour, fromMinute, toHour, toMinute, categories, preferences, searchText, bucketFillerType, bucketTitleName, bucketDisplayMode)
    }

    /**
     * Compares against the defaults; for example, toHour 22 alone gives true. Search text and
     * bucket fields never count, and a remote-config default of true for showOnlyAvailable makes a
     * fresh filter count as filtered.
     */
    fun isFiltered(): Boolean {
        return showOnlyAvailable || fromHour != 0 || fromMinute != 0 || toHour != 24 || toMinute != 0 || categories.isNotEmpty() || preferences.isNotEmpty()
    }

    /** A diet, category, time or sold-out filter is set (the filter screen's and chips' filters). */
    fun hasActiveFilters(): Boolean = isFiltered()

    /** The user's own search words narrow the results. */
    fun hasCustomFilters(): Boolean = hasSearchText()

    fun hasTimeFilter(): Boolean {
        return fromHour != 0 || fromMinute != 0 || toHour != 24 || toMinute != 0
    }

    fun hasSearchText(): Boolean {
        return searchText.isNotEmpty()
    }

    override fun equals(other: Any?): Boolean {
        return when {
            other !is SearchFilter -> false
            this.showOnlyAvailable != other.showOnlyAvailable -> false
            this.fromHour != other.fromHour -> false
            this.fromMinute != other.fromMinute -> false
            this.toHour != other.toHour -> false
            this.toMinute != other.toMinute -> false
            this.categories != other.categories -> false
            this.preferences != other.preferences -> false
            this.searchText != other.searchText -> false
            this.bucketFillerType != other.bucketFillerType -> false
            this.bucketTitleName != other.bucketTitleName -> false
            this.bucketDisplayMode != other.bucketDisplayMode -> false
            else -> true
        }
    }

    /**
     * Leaves out preferences; equal filters still hash equally, but filters that differ only in
     * preferences get the same hash.
     */
    override fun hashCode(): Int {
        return Objects.hash(showOnlyAvailable, fromHour, fromMinute, toHour, toMinute, categories, searchText, bucketFillerType, bucketTitleName, bucketDisplayMode)
    }

    /**
     * Shows only the flag, the time window and the categories; preferences, search text and bucket
     * fields are left out.
     */
    override fun toString(): String {
        return "ShowOnlyAvailable: $showOnlyAvailable, time: ${fromHour}:$fromMinute - $toHour:$toMinute, categories: $categories"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: the sold-out flag as 0 or 1, the four time ints, then each list as its size followed
     * by constant names, then the four strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showOnlyAvailable) 1 else 0)
        parcel.writeInt(fromHour)
        parcel.writeInt(fromMinute)
        parcel.writeInt(toHour)
        parcel.writeInt(toMinute)
        parcel.writeInt(categories.size)
        categories.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeInt(preferences.size)
        preferences.forEach {
            parcel.writeString(it.name)
        }
        parcel.writeString(searchText)
        parcel.writeString(bucketFillerType)
        parcel.writeString(bucketTitleName)
        parcel.writeString(bucketDisplayMode)
    }

    companion object CREATOR : Parcelable.Creator<SearchFilter> {
        override fun createFromParcel(parcel: Parcel): SearchFilter {
            val showOnlyAvailable = parcel.readInt() != 0
            val fromHour = parcel.readInt()
            val fromMinute = parcel.readInt()
            val toHour = parcel.readInt()
            val toMinute = parcel.readInt()
            val categoryCount = parcel.readInt()
            val categories = ArrayList<FoodCategory>(categoryCount)
            repeat(categoryCount) {
                // valueOf throws IllegalArgumentException for a name with no matching FoodCategory
                // constant, and !! throws on a null string.
                categories.add(FoodCategory.valueOf(parcel.readString()!!))
            }
            val preferenceCount = parcel.readInt()
            val preferences = ArrayList<DietaryPreference>(preferenceCount)
            repeat(preferenceCount) {
                preferences.add(DietaryPreference.valueOf(parcel.readString()!!))
            }
            // The four strings are non-null in the constructor, so a null read here throws instead
            // of building the filter.
            val searchText = parcel.readString()!!
            val bucketFillerType = parcel.readString()!!
            val bucketTitleName = parcel.readString()!!
            val bucketDisplayMode = parcel.readString()!!
            return SearchFilter(showOnlyAvailable, fromHour, fromMinute, toHour, toMinute, categories, preferences, searchText, bucketFillerType, bucketTitleName, bucketDisplayMode)
        }

        override fun newArray(size: Int): Array<SearchFilter?> {
            return arrayOfNulls(size)
        }
    }
}
