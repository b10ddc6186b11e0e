/*
 * A one-shot layout callback: once layout has run, it pads the bottom of the scroll view by the
 * header's measured height and stops listening.
 */
package app.itemview

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.databinding.ItemDetailBinding
import app.util.applyPadding

class ItemViewScrollListener(
    layout: LinearLayout,
    val binding: ItemDetailBinding
) : ViewTreeObserver.OnGlobalLayoutListener {
    val layoutView: View = layout

    override fun onGlobalLayout() {
        layoutView.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // This runs after layout because the header reports a height of 0 until it has been
        // measured.
        binding.scrollView.applyPadding(bottom = binding.headerLayout.height)
    }
}
