/*
 * Runnable that moves an OrderRatingCard's helper text and negative button down by a given offset
 * plus 12 dp.
 */
package app.order.card

import android.widget.Button
import android.widget.TextView
import app.util.dpToPx
import com.app.tgtg.R

class MoveHelperRunnable(val card: OrderRatingCard, val translationY: Float) : Runnable {

    override fun run() {
        // The Int dp value is added to the Float offset; for example, 20 px plus 12 dp at density
        // 2 gives 44 px.
        card.findCachedView<TextView>(R.id.ratingHelperText)!!.translationY = translationY + 12.dpToPx
        card.findCachedView<Button>(R.id.btnNegative)!!.translationY = translationY + 12.dpToPx
    }
}
