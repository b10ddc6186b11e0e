package app.itemview

import android.content.Intent
import android.view.View
import app.checkout.CheckoutFragmentFactory
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * The top bar's share button: offers the item's sharing link to the apps that take text. Does
 * nothing while no item is loaded or the item has no link.
 */
class ItemShareClickListener(private val activity: ItemViewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val link = activity.viewModel.item.value?.sharingUrl
        if (link.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
        }
        activity.startActivity(Intent.createChooser(intent, null))
    }
}

/**
 * The bottom bar's reserve button: opens the reservation sheet for the loaded item, passing on
 * where the screen was opened from and the discover bucket it came from.
 */
class ReserveClickListener(private val activity: ItemViewActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = activity.viewModel.item.value ?: return
        val state = activity.viewModel.savedStateHandle
        CheckoutFragmentFactory.newFillerInstance(
            item,
            state.get<String>("enter_from"),
            "adyencheckout://com.app.tgtg.itemview",
            state.get<String>("fillerType")
        ).show(activity.supportFragmentManager, "CHECKOUT")
    }
}
