/*
 * Builds the search filter once, when the object is first used, from preferences keyed by the
 * current user's id. The time window, categories, diet preferences and search text each have their
 * own key.
 */
package app.data.local

import app.model.DietaryPreference
import app.model.FoodCategory
import app.model.SearchFilter
import storage.AppSettings2

object FilterDefaults {
    @JvmField
    var filters: SearchFilter= run {
        val userName = UserDataManager.getUser().userId
        val showOnlyAvailable = androidx.appcompat.widget.f0_2.k(userName, "availablePurchases", AppSettings2.getPreferences(), false)
        val from_hour = AppSettings2.getPreferences().getInt(userName + "_pickup_time_hour_start", 0)
        val from_minute = AppSettings2.getPreferences().getInt(userName + "_pickup_time_minute_start", 0)
        // With nothing stored, the window spans the whole day, from 0:00 to 24:00.
        val to_hour = AppSettings2.getPreferences().getInt(userName + "_pickup_time_hour_end", 24)
        val to_minute = AppSettings2.getPreferences().getInt(userName + "_pickup_time_minute_end", 0)
        val storedCategories = AppSettings2.getPreferences().getString(userName + "_item_categories", null)
        val categories = FoodCategory.CategoryParser.parse(storedCategories)

        val storedDietPreferences = AppSettings2.getPreferences().getString(userName + "_diet_preferences", null)
        val preferences = DietaryPreference.DietaryPreferenceParser.parse(storedDietPreferences)

        // Empty search text when none is stored.
        val preferredFilter = AppSettings2.getPreferences().getString(userName + "searchtext", "")!!
        SearchFilter(showOnlyAvailable, from_hour, from_minute, to_hour, to_minute, categories, preferences, preferredFilter)
    }
}
