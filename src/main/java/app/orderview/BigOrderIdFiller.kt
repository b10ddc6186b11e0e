/*
 * Click handler that swaps the big order id label to the longer text, and only while the label
 * still shows a short value.
 */
package app.orderview

import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import kotlin.jvm.internal.Lambda

class BigOrderIdFiller(private val text: String, private val activity: OrderActivity) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        // The label "1234" with text "AB1234C" gets replaced, while a later click finds seven
        // characters and leaves it alone.
        if (text.length > 4 && (activity.findCachedViewById(R.id.bigOrderIdRedeem) as TextView).text.toString().length <= 4) {
            (activity.findCachedViewById(R.id.bigOrderIdRedeem) as TextView).text = text
        }
    }
}
