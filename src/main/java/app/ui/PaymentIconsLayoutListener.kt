/*
 * One-shot global layout listener for the checkout payment icon row. After a layout pass it checks
 * whether the first and the last icon are at least partly visible. If either is fully clipped it
 * rebuilds the row from the given icon set, with equal weights so the icons share the width.
 */
package app.ui

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

class PaymentIconsLayoutListener(
    private val layout: LinearLayout,
    private val fragment: CheckoutOverviewFragment,
    private val icons: HashSet<Int>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        layout.apply {
            viewTreeObserver.apply {
                // Removed first so that the layout caused by rebuilding the row does not call this
                // listener again.
                removeOnGlobalLayoutListener(this@PaymentIconsLayoutListener)
            }
        }
        val metrics = DisplayMetrics()
        fragment.requireActivity().windowManager.defaultDisplay.getMetrics(metrics)

        val scrollBounds = Rect()
        val childBounds = Rect()
        val b = fragment.binding
        // Assumes at least one child; with none, getChildAt returns null and assigning it to a
        // non-null View throws.
        val lefticon: View = b.paymentIconsContainer.getChildAt(0)
        val righticon =
            b.paymentIconsContainer.getChildAt(b.paymentIconsContainer.childCount - 1)

        //if first child is not shown --> we need to refresh the list
        if (!lefticon.getLocalVisibleRect(
                scrollBounds
            )
            //or if last child is not shown --> we need to refresh the list
            || !righticon.getLocalVisibleRect(childBounds)
        ) {
            fragment.binding.paymentIconsContainer.removeAllViews()
            //set each payment icon view
            icons.asSequence().forEach {
                PaymentOptionIconView(fragment.requireActivity(), it)
                    .apply {
                        // WRAP_CONTENT with weight 1 gives each icon an equal share of the
                        // leftover width.
                        layoutParams =
                            LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
                            )
                    }.also {
                        fragment.binding.paymentIconsContainer.addView(it)
                    }
            }
        }
    }
}
