package app.ui.itemcards

import android.app.Activity
import android.view.View
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView
import com.app.tgtg.R
import navigation.startStoreActivity

/**
 * Opens the store of the module's item and slides the new screen in from the right.
 */
class AddressClickAction(val view: ItemAddressModuleView): (View) -> Unit {

    /**
     * view.context must be an Activity and item must be set, or the cast or !! throws. The
     * transition is overridden right after the start, so it applies to that screen.
     */
    override fun invoke(v: View) {
        (view.context as Activity).startStoreActivity(store = view.item!!.store);
        (view.context as Activity).overridePendingTransition(
            R.anim.slide_in_from_right_to_left,
            R.anim.slide_out_from_right_to_left
        )
    }

}
