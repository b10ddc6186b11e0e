/*
 * For any non-null UiAction, empties the discover adapter, hides the loading view and lets the
 * error view show that action; null is ignored.
 */
package app.discover3

import android.view.View
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.TGTGLoadingView
import app.model.UiAction

class ErrorStateHandler(val fragment: DiscoverFragment) : Function1<UiAction?, Unit> {
    override fun invoke(error: UiAction?) {
        if (error != null) {
            fragment.resetAdapterItems()
            (fragment.binding.loadingView as TGTGLoadingView).visibility = View.GONE
            (fragment.binding.errorView as GenericErrorView).showError(error)
        }
    }
}
