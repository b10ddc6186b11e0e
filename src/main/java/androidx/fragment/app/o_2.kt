package androidx.fragment.app

import android.animation.Animator
import android.view.View
import android.widget.ImageView
import androidx.core.util.Consumer
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity

/**
 * One of several animation-end actions on [target]; [kind] selects which one (an R8 lambda group
 * like androidx.activity.k_2). Owners of other kinds add their branches.
 */
class o_2(
    val kind: Int,
    val target: Any?,
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (kind) {
            4 -> {
                // The dim view over the order has faded out; it leaves the layout so it no longer
                // takes touches.
                val activity = target as OrderActivity
                (activity.findCachedViewById(R.id.dimView) as ImageView).visibility = View.GONE
            }
            else -> throw UnsupportedOperationException("o_2 kind $kind is not known")
        }
    }
}
