package app.discover3

import android.view.View
import android.view.ViewTreeObserver
import app.databinding.EmptyStateBinding2
import app.databinding.RootLayoutHolder

/**
 * Once the verify-email banner has been laid out, the list's top padding grows by the banner's
 * height so the first row is not hidden behind it. Runs once.
 */
class VerifyEmailLayoutListener(
    val banner: View,
    val fragment: DiscoverFragment,
    val holder: RootLayoutHolder,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.updateTopInsets(holder.verifyEmailBanner.height)
    }
}

/** The same for the panic banner. Runs once. */
class PanicBannerLayoutListener(
    val banner: View,
    val fragment: DiscoverFragment,
    val holder: EmptyStateBinding2,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.updateTopInsets(holder.panicBanner.height)
    }
}
