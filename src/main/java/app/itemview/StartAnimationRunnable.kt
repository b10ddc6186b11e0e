/*
 * Starts the given animation on the header layout, so a Handler can delay that start.
 */
package app.itemview

import android.view.animation.TranslateAnimation
import app.databinding.ItemDetailBinding

class StartAnimationRunnable(
    private val binding: ItemDetailBinding,
    private val animation: TranslateAnimation?
) : Runnable {
    override fun run() {
        binding.headerLayout.startAnimation(animation)
    }
}
