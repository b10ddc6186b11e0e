/*
 * Runnable that sets a view's vertical translation to a fixed value when run.
 */
package app.discover

import android.view.View

class TranslationYRunnable(
    private val view: View,
    private val translationY: Float
) : Runnable {
    override fun run() {
        view.translationY = translationY
    }
}
