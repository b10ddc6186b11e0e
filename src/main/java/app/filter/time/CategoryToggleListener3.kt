/*
 * Forwards the clicked category row to the activity's toggleCategory; any other view type fails
 * the cast.
 */
package app.filter.time

import android.view.View
import com.app.tgtg.activities.filter.FilterActivity

class CategoryToggleListener3(
    val activity: FilterActivity
) : (View) -> Unit {
    override fun invoke(categoryItemView: View) {
        activity.toggleCategory(categoryItemView as CategoryItemView)
    }
}
