package app.discover3

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EmptyStateBinding2
import app.databinding.RootLayoutHolder
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.customview.MessageBarView
import com.app.tgtg.customview.TGTGLoadingView

/**
 * The views of discover_view.xml that [DiscoverFragment] looks up in onCreateView: the bucket list,
 * message bar, error and loading views, the panic banner ([stateHolder]), the search overlay
 * ([overlayFrame]) and the verify-email banner ([footerHolder]).
 */
class DiscoverViewBinding(
    val rootView: ConstraintLayout,
    val recyclerView: RecyclerView,
    val discoverMessageBar: MessageBarView,
    val errorView: GenericErrorView,
    val fragmentContainer: FrameLayout,
    val loadingView: TGTGLoadingView,
    val stateHolder: EmptyStateBinding2,
    val overlayFrame: FrameLayout,
    val footerHolder: RootLayoutHolder,
)

/** The panic banner is the holder's root layout (panicMessageView). */
val EmptyStateBinding2.panicBanner: ConstraintLayout get() = rootLayout

/** The panic text is the holder's title. */
val EmptyStateBinding2.panicMessage: TextView get() = titleText

/** The panic close button is the holder's icon. */
val EmptyStateBinding2.panicClose: ImageView get() = iconView

/** The verify-email banner is the holder's root (verifyEmailView). */
val RootLayoutHolder.verifyEmailBanner: ConstraintLayout get() = root
