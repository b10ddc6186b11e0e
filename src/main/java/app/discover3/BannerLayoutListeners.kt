package app.discover3

import android.view.View
import android.view.ViewTreeObserver
import app.databinding.EmptyStateBinding2
import app.databinding.RootLayoutHolder

/**
 * Once [banner] has been laid out, the list's top padding grows by the banner's height so the first
 * row is not hidden behind it. Runs once.
 */
open class BannerLayoutListener(
    val banner: View,
    val fragment: DiscoverFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        banner.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.updateTopInsets(banner.height)
    }
}

/** The verify-email banner's ([RootLayoutHolder.verifyEmailBanner]). */
class VerifyEmailLayoutListener(
    banner: View,
    fragment: DiscoverFragment,
    val holder: RootLayoutHolder,
) : BannerLayoutListener(banner, fragment)

/** The panic banner's ([EmptyStateBinding2.panicBanner]). */
class PanicBannerLayoutListener(
    banner: View,
    fragment: DiscoverFragment,
    val holder: EmptyStateBinding2,
) : BannerLayoutListener(banner, fragment)
