/*
 * Clears the diet choice by passing null to the activity's selectDiet, ignoring the clicked view.
 */
package app.filter.time

import android.view.View
import com.app.tgtg.activities.filter.FilterActivity

class ClearDietListener(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(selectorView: View) {
        activity.selectDiet(null)
    }
}
