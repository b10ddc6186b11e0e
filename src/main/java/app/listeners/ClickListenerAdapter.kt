package app.listeners

import android.view.View
import androidx.core.util.Consumer

/**
 * A click listener that hands the clicked view to [consumer]. Subclasses that override onClick
 * call super first so the consumer still runs.
 */
open class ClickListenerAdapter(private val consumer: Consumer<in View>?) : View.OnClickListener {

    override fun onClick(v: View) {
        consumer?.accept(v)
    }
}
