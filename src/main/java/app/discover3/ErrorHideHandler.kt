/*
 * Clears the discover error state when it receives an explicit false.
 */
package app.discover3

import android.view.View
import com.app.tgtg.customview.GenericErrorView

class ErrorHideHandler(val fragment: DiscoverFragment) : Function1<Boolean?, Unit> {
    override fun invoke(hideError: Boolean?) {
        // Only false resets the adapter items and hides the error view; null and true leave both
        // as they are.
        if (hideError != null) {
            if (hideError == false) {
                fragment.resetAdapterItems()
                (fragment.binding.errorView as GenericErrorView).visibility = View.GONE
            }
        }
    }
}
