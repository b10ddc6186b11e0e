/*
 * Runs a one-time layout check: if the hint view's y is less than 54 dp below the title's y, it
 * hides the hint and subtitle and shows the header info view.
 */
package app.injection

import android.view.View
import android.view.ViewTreeObserver
import databinding.ActivityMoneySavedBinding
import app.util.dpToPx

class BindingLayoutListener(private val binding: ActivityMoneySavedBinding) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (binding.hintView.y < binding.titleView.y + dpToPx(54)) {
            binding.hintView.visibility = View.GONE
            binding.subtitleView.visibility = View.GONE
            binding.header.infoView.visibility = View.VISIBLE
        }
        // Removing itself makes the check run once per registration.
        binding.hintView.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
