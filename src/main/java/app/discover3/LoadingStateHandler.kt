/*
 * Shows the loading view while the value is true and hides it when the value turns false; null is
 * ignored.
 */
package app.discover3

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.customview.TGTGLoadingView

class LoadingStateHandler(val fragment: DiscoverFragment) : Function1<Boolean?, Unit> {
    override fun invoke(isLoading: Boolean?) {
        if (isLoading != null) {
            // On false, the layout manager is also given the fragment's saved recyclerViewState,
            // so the list returns to its stored scroll position once loading ends.
            if (isLoading) {
                (fragment.binding.loadingView as TGTGLoadingView).visibility = View.VISIBLE
            } else {
                (fragment.binding.loadingView as TGTGLoadingView).visibility = View.GONE
                (fragment.binding.recyclerView as RecyclerView).layoutManager?.onRestoreInstanceState(fragment.recyclerViewState)
            }
        }
    }
}
