/*
 * Holds the user's item preferences and four lazily created LiveData selections, and turns the
 * preference lists into display labels. userItemPreferences is lateinit, so every label method
 * throws if it runs before that property is assigned.
 */
package com.app.tgtg.activities.recommendation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.UserItemPreferences
import java.util.Locale
import app.model.FoodCategory
import repository.UserRepository

/**
 * Models the business logic associated with the Recommendation view
 *
 * */
class RecommendationViewModel(val userRepository: UserRepository) : ViewModel() {
    lateinit var userItemPreferences: UserItemPreferences
    val pendingSelection by lazy {
        MutableLiveData<Any?>()
    }
    val collectionSelection by lazy {
        MutableLiveData<Any?>()
    }
    val dietSelection by lazy {
        MutableLiveData<Any?>()
    }
    val itemSelection by lazy {
        MutableLiveData<Any?>()
    }

    /**
     * Keeps only the entries that match a FoodCategory name, ignoring case, and returns the enum's
     * own name; null and unmatched entries are dropped.
     */
    fun getItemCategoryLabels(): ArrayList<String> {
        return userItemPreferences.itemCategories
           .mapNotNull { category ->
                FoodCategory.values().find {
                    category?.equals(
                        it.name,
                        ignoreCase = true
                    ) == true
                }?.name
            }
            .toCollection(ArrayList())
    }

    fun getDietCategoryLabels(): ArrayList<String> {
        // Lowercases each entry, then uppercases its first character with the root locale, so
        // "VEGAN" becomes "Vegan".
        return userItemPreferences.dietCategories
            .map { category ->
                category.lowercase().capitalize(Locale.ROOT)
            }
            .toCollection(ArrayList())
    }

    fun getCollectionTimeRangeLabels(): ArrayList<String> {
        // This follows the same formatting rule as the diet labels, so "MORNING" becomes
        // "Morning".
        return userItemPreferences.collectionTimeRanges
            .map { category ->
                category.lowercase().capitalize(Locale.ROOT)
            }
            .toCollection(ArrayList())
    }

}
