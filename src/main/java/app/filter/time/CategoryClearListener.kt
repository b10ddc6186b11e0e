/*
 * Click handler for the category filter's clear button: it assigns a new empty list as the
 * selected categories and republishes the whole filter state through categoriesLiveData.
 */
package app.filter.time

import android.view.View
import app.model.FoodCategory
import com.app.tgtg.activities.filter.FilterActivity

class CategoryClearListener(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(clearButton: View) {
        val viewModel: FilterViewModel = activity.viewModel
        val categories = ArrayList<FoodCategory>()
        viewModel.filterState.categories = categories
        viewModel.categoriesLiveData.setValue(viewModel.filterState)
    }
}
