/*
 * Hands the clicked view to toggleCategory on the activity, which throws unless it is a
 * CategoryItemView.
 */
package app.filter.time

import android.view.View
import com.app.tgtg.activities.filter.FilterActivity

class CategoryToggleListener2(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(categoryItemView: View) {
        activity.toggleCategory(categoryItemView as CategoryItemView)
    }
}
