/*
 * Selects the vegetarian diet through the activity's selectDiet, whatever view was clicked.
 */
package app.filter.time

import android.view.View
import app.model.DietaryPreference
import com.app.tgtg.activities.filter.FilterActivity

class VegetarianClickListener(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(selectorView: View) {
        activity.selectDiet(DietaryPreference.VEGETARIAN)
    }
}
