/*
 * When run, moves both rating panels vertically to the given offset plus 12 dp, converted to
 * pixels.
 */
package app.discover

import app.util.dpToPx

class TranslationRunnable(
    private val holder: RatingAnimator,
    private val offset: Float
) : Runnable {

    override fun run() {
        holder.binding.primaryPanel.translationY = offset + 12.dpToPx()
        holder.binding.secondaryPanel.translationY = offset + 12.dpToPx()
    }
}
