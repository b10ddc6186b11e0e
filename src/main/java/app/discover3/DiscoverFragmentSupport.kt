package app.discover3

import android.animation.Animator
import androidx.core.util.Consumer
import app.databinding.RootLayoutHolder
import app.gateway.RemoteConfigSetup
import app.item.repository.ItemRepository
import app.util.setVisible
import com.app.tgtg.model.remote.discover.request.DiscoverRequestConstants

/**
 * The discover experiment the feed is requested with: the remote value, or the built-in default
 * when the remote one is blank. Read on every call.
 */
fun ItemRepository.getDiscoverExperiment(): String =
    RemoteConfigSetup.getString("Discover_Experiment")
        .ifEmpty { DiscoverRequestConstants.EXPERIMENT.value.toString() }

/** At the end of the verify-email banner's slide-out the banner is removed from the layout. */
class VerifyBannerHideAction(val holder: RootLayoutHolder) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        holder.verifyEmailBanner.setVisible(false)
    }
}
