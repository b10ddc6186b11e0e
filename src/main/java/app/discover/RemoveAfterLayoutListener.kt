/*
 * One-shot layout listener: on the first global layout pass it unregisters itself from the
 * RecyclerView, then calls the row's afterLayout.
 */
package app.discover

import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView

class RemoveAfterLayoutListener(
    private val view: RecyclerView,
    private val callback: DiscoverRowView
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        callback.afterLayout()
    }
}
