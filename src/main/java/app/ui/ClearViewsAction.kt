/*
 * No-argument action that calls showViews on the given views each time it is invoked.
 */
package app.ui

import android.view.View
import app.util.showViews

class ClearViewsAction(private val views: List<View>) : () -> Unit {
    override fun invoke() {
        views.showViews()
    }
}
