/*
 * A one-shot layout listener that pads the bottom of the scroll view by the footer's height once
 * the footer has been measured.
 */
package app.manufacturer

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import app.databinding.ManufacturerItemDetailsBinding
import app.util.applyPadding

internal class ScrollOnLayoutListener(
    private val layout: LinearLayout,
    private val binding: ManufacturerItemDetailsBinding
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener unregisters itself first, so the padding is applied just once.
        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        binding.itemViewScrollViewMnu.applyPadding(bottom = binding.footerView.height)
    }

}
