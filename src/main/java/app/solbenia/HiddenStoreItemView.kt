/*
 * A LinearLayout row that inflates hidden_store_list_item, builds its binding by hand, and shows
 * one Item's store name and logo. setItem stores the item that later clicks pass on. setMode
 * switches the row between mode 0 and mode 1: in mode 0 a tap on the whole row hands the item to
 * onShowConsumer, and in mode 1 only the delete icon hands it to onDeleteConsumer.
 */
package app.solbenia

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.HiddenStoreListItemBinding
import app.util.getItemName
import app.util.loadCircleImage
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import androidx.core.util.Consumer

@SuppressLint("ViewConstructor")
class HiddenStoreItemView(
    context: Context,
    val onShowConsumer : Consumer<Item>,
    val onDeleteConsumer : Consumer<Item>
) : LinearLayout(context) {

    var binding : HiddenStoreListItemBinding

    private var currentItem: Item? = null

    /**
     * This returns null until setItem has run.
     */
    fun getItem(): Item? = currentItem

    /**
     * The title joins storeNameAndBranch with the item name; the logo loader receives the logo
     * view's context cast to Activity, so that context must be an Activity.
     */
    fun setItem(item: Item) {
        currentItem = item

        // Update the text.
        binding.tvTitle.text =
            if (item.store.storeNameAndBranch != null) {
                // For example, branch "Bakery Main" and item name "Bag" give "Bakery Main (Bag)";
                // with no branch the result is just "Bag".
                item.store.storeNameAndBranch + " (" + getItemName(context, item) + ")"
            } else {
                getItemName(context, item)
            }

        // Load the store logo.
        loadCircleImage(
            binding.ivStoreLogo.context as Activity,
            item.logoPicture.currentUrl,
            binding.ivStoreLogo)
    }

    /**
     * Any mode other than 0 or 1 leaves the row unchanged.
     */
    fun setMode(mode: Int) {
        when (mode) {
            0 -> {
                binding.ivOpen.visibility = View.VISIBLE
                binding.ivDelete.visibility = View.GONE
                setClickableBackground(true)
                // The inflated root stays unclickable so that taps reach this view's own listener.
                binding.root.isClickable = false
                this.setOnClickListener { onShowConsumer.accept(getItem()) }
            }
            1 -> {
                binding.ivDelete.visibility = View.VISIBLE
                binding.ivOpen.visibility = View.GONE
                setClickableBackground(false)
                // Clearing the row listener stops taps that were set up in mode 0 from still
                // opening the item.
                this.setOnClickListener(null)
                binding.root.isClickable = false
                binding.ivDelete.setOnClickListener { onDeleteConsumer.accept(getItem()) }
            }
            else -> {}
        }
    }

    /**
     * The layout is inflated without attaching and then added explicitly; each required child is
     * looked up, and a missing one throws through missingView.
     */
    init {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.hidden_store_list_item, this, false)
        addView(view)
        val container = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.container)
            ?: missingView(view, R.id.container)
        val ivDelete = ViewBindings.findChildViewById<ImageView>(view, R.id.ivDelete)
            ?: missingView(view, R.id.ivDelete)
        val ivOpen = ViewBindings.findChildViewById<ImageView>(view, R.id.ivOpen)
            ?: missingView(view, R.id.ivOpen)
        val ivStoreLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.ivStoreLogo)
            ?: missingView(view, R.id.ivStoreLogo)
        val tvTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvTitle)
            ?: missingView(view, R.id.tvTitle)
        // The cast requires the layout's root to be a LinearLayout.
        binding = HiddenStoreListItemBinding(
            view as LinearLayout,
            container,
            ivDelete,
            ivOpen,
            ivStoreLogo,
            tvTitle
        )
    }

    /**
     * Returning Nothing lets this stand on the right of ?: in init and yield a non-null view type.
     */
    private fun missingView(view: View, id: Int): Nothing {
        val name = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    /**
     * Clickable rows get the theme's selectableItemBackground as their press feedback;
     * setBackgroundResource(0) removes any background.
     */
    fun setClickableBackground(clickable: Boolean) {
        if (clickable) {
            val typedValue = TypedValue()
            this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
            binding.container.setBackgroundResource(typedValue.resourceId)
            return
        }
        binding.container.setBackgroundResource(0)
    }
}
