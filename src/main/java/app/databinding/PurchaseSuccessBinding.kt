package app.databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R

/**
 * View binding for layout/purchase_success_view.xml. The activity looks its views up itself and
 * passes them by name; the anchor, the icon and the bounce view are looked up here.
 */
class PurchaseSuccessBinding(
    @JvmField val rootView: ConstraintLayout,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val btnNegative: Button,
    @JvmField val btnPositive: Button,
    @JvmField val description: TextView,
    @JvmField val fullImage: ImageView,
    @JvmField val hashTag: TextView,
    @JvmField val sharingLayout: LinearLayout,
    @JvmField val splitImage: LinearLayout,
    @JvmField val tophalfImage: ImageView
) : ViewBinding {

    @JvmField val anchor: View = rootView.findViewById(R.id.anchor)
    @JvmField val iconView: ImageView = rootView.findViewById(R.id.iconView)
    @JvmField val bounceView: View = rootView.findViewById(R.id.bounceView)

    /**
     * The image block (id image: full or split store image), made visible 1.5 s into the success
     * animation. Which view the success screen reveals then is not recorded elsewhere; this is the
     * only container of the layout.
     */
    @JvmField val contentContainer: View = rootView.findViewById(R.id.image)

    override fun getRoot(): ConstraintLayout = rootView
}
