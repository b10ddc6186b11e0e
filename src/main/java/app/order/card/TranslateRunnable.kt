/*
 * Runnable that sets a view's translationY to a fixed value when it runs.
 */
package app.order.card

import android.view.View

class TranslateRunnable(val view: View, val translationY: Float) : Runnable {

    override fun run() {
        this.view.translationY = translationY
    }
}
