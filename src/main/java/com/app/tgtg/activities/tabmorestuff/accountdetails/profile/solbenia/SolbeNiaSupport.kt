package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.util.Consumer
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.insets.BaseInsetsActivity
import app.solbenia.SolbeNiaAdapter
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import databinding.ActivityHiddenStoresBinding
import databinding.ToolbarBinding

/** The hidden-stores screen's views (layout activity_hidden_stores), looked up under the binding's root. */
val ActivityHiddenStoresBinding.toolbar: ToolbarBinding get() = ToolbarBinding.bind(root.findViewById(R.id.toolbar))

val ActivityHiddenStoresBinding.loadingView: View get() = root.findViewById(R.id.loadingView)

val ActivityHiddenStoresBinding.noItems: View get() = root.findViewById(R.id.noItems)

val ActivityHiddenStoresBinding.btnUnlockStore: Button get() = root.findViewById(R.id.btnUnlockStore)

val ActivityHiddenStoresBinding.itemList: RecyclerView get() = root.findViewById(R.id.itemList)

/** The toolbar's back button (id ivToolbarBack). */
val ToolbarBinding.ivToolbarBack: ImageButton get() = backButton

/** Vertical list of the hidden stores. */
class SolbeNiaLayoutManager(context: Context) : LinearLayoutManager(context)

/** The store list's layout manager for this screen. */
fun SolbeNiaActivity.SolbeNiaLayoutManager(): SolbeNiaLayoutManager = SolbeNiaLayoutManager(this)

/** Delete tap on a row in edit mode (the adapter's onStoreClick). */
var SolbeNiaAdapter.storeClickListener: Consumer<in Item>?
    get() = onStoreClick
    set(value) {
        @Suppress("UNCHECKED_CAST")
        onStoreClick = value as Consumer<Item>?
    }

/** Tap on a row (the adapter's onStoreHideClick, which the row calls to show the store). */
var SolbeNiaAdapter.storeHideClickListener: Consumer<Item>?
    get() = onStoreHideClick
    set(value) {
        onStoreHideClick = value
    }

/** Tap on the list's "unlock a hidden store" footer. */
var SolbeNiaAdapter.unlockClickListener: Runnable?
    get() = onUnlockClick
    set(value) {
        onUnlockClick = value
    }

/** Closes the screen, with the slide-back animation when [animate] is set. */
fun finishActivity(activity: BaseInsetsActivity, animate: Boolean) {
    if (animate) {
        app.util.finishActivity(activity)
    } else {
        activity.finish()
    }
}

/** Opens the tapped hidden store's item details. */
class OpenHiddenStoreItem(private val activity: SolbeNiaActivity) : Consumer<Item> {
    override fun accept(item: Item) {
        val itemId = item.information.itemId ?: return
        settings.AppSettings2.openItemDetails(activity, itemId, null, "HIDDEN_STORES")
    }
}

/**
 * The list's mode (0 = browsing, 1 = editing, where each row offers delete), toggled by the toolbar's
 * pen button: the rows are rebound in the new mode.
 */
class ViewModeObserver(private val activity: SolbeNiaActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        activity.adapter.displayMode = value
        activity.adapter.notifyDataSetChanged()
    }
}

/**
 * Shows the loaded hidden stores: the list (with the edit button) when there are some, otherwise the
 * empty text and the unlock button.
 */
class StoresObserver(private val activity: SolbeNiaActivity) : Observer<List<Item>> {
    override fun onChanged(value: List<Item>) {
        with(activity.binding) {
            loadingView.visibility = View.GONE
            activity.adapter.items = ArrayList(value)
            activity.adapter.notifyDataSetChanged()
            val empty = value.isEmpty()
            itemList.visibility = if (empty) View.GONE else View.VISIBLE
            noItems.visibility = if (empty) View.VISIBLE else View.GONE
            btnUnlockStore.visibility = if (empty) View.VISIBLE else View.GONE
            toolbar.actionButton.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }
}

/** Back from the unlock screen: after a successful unlock the hidden stores are loaded again. */
class UnlockResultCallback(private val activity: SolbeNiaActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            activity.viewModel.getUnlockedStores()
        }
    }
}

/** Message text from a string resource. */
fun app.ui.SnackbarHelper.setMessage(res: Int) = setMessageRes(res)
