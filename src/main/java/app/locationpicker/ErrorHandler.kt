/*
 * Shows a received exception through showErrorOnMainThread, and skips it when the fragment has no
 * context, such as after it is detached.
 */
package app.locationpicker

import app.util.showErrorOnMainThread

class ErrorHandler(
        private val viewFragment: LocationPermissionFragment
) : (Exception) -> Unit {
    override operator fun invoke(exception: Exception) {
        if (viewFragment.context != null) {
            showErrorOnMainThread(viewFragment.requireContext(), exception)
        }
    }
}
