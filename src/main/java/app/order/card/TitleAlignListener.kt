/*
 * One-shot layout listener that measures how much taller the titlePost text is than the title,
 * then after 500 ms moves every star to that offset and the helper views to that offset plus 12
 * dp.
 */
package app.order.card

import android.os.Handler
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import com.app.tgtg.R

class TitleAlignListener(anchorView: TextView, val card: OrderRatingCard) : ViewTreeObserver.OnGlobalLayoutListener {

    private val anchorView: View = anchorView

    override fun onGlobalLayout() {
        anchorView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        // This can be negative, which moves the views up; for example, 60 px minus 40 px gives 20
        // px.
        val movementOffset = card.findCachedView<TextView>(R.id.titlePost)!!.height - card.findCachedView<TextView>(com.appboy.R.id.title)!!.height

        for (star in card.starViews) {
            Handler().postDelayed(TranslateRunnable(star, movementOffset.toFloat()), 500)
        }
        Handler().postDelayed(MoveHelperRunnable(card, movementOffset.toFloat()), 500)

    }
}
