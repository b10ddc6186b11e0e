/*
 * Lists the dietary preferences with their label resources and turns a comma-separated string into
 * the matching preferences.
 */
package app.model

import com.app.tgtg.R

enum class DietaryPreference(val labelResId: Int) {
    VEGETARIAN(R.string.generic_preference_vegetarian),
    VEGAN(R.string.generic_preference_vegan);

    object DietaryPreferenceParser {

        /**
         * Splits on commas, trims each entry and matches it against the constant names ignoring
         * case, skipping unknown entries and keeping duplicates; " vegan ,nuts,VEGAN" gives
         * [VEGAN, VEGAN], and null gives an empty list.
         */
        fun parse(allergies: String?): ArrayList<DietaryPreference> {
            val preferences = ArrayList<DietaryPreference>()

            allergies?.split(",")?.map { it.trim() }?.forEach { category ->
                DietaryPreference.values().forEach {
                    if (category.equals(it.name, ignoreCase = true)) {
                        preferences.add(it)
                    }
                }
            }

            return if (preferences.isNotEmpty()) preferences else ArrayList()
        }
    }
}
