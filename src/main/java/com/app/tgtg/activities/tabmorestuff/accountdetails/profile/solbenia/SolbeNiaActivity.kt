/*
 * Shows the user's hidden stores in a RecyclerView. `onCreate` builds the toolbar, the adapter and
 * the list, hooks up the click handlers, and then observes `unlockCount`, `storesLiveData` and
 * `pendingUnlocks`. It starts `getUnlockedStores` only after the observers are attached, so the
 * first result reaches them. Both the toolbar's back arrow and the system back action finish the
 * activity with an animation. Unlock results come back through `resultLauncher`.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.app.tgtg.R
import databinding.ActivityHiddenStoresBinding
import app.util.setOnSafeClickListener as setSafeClickListener
import app.solbenia.BackPressedClickHandler
import app.solbenia.GeneratedComponentActivity
import app.solbenia.SolbeNiaAdapter
import app.solbenia.UnlockHiddenStoreClickHandler
import app.listeners.DispatchingConsumer
import app.observers.EventObserver
import app.ui.SnackbarHelper
import app.util.finishActivity
import app.util.setStatusBarColor

class SolbeNiaActivity : GeneratedComponentActivity() {

    lateinit var adapter: SolbeNiaAdapter
    private lateinit var layoutManager: SolbeNiaLayoutManager

    val viewModel: SolbeNiaViewModel by viewModels()
    lateinit var binding : ActivityHiddenStoresBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHiddenStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBarColor(window, this, R.color.neutral_10)
        // `backCallback` is initialised when the activity is constructed, before `onCreate` runs,
        // even though it is declared further down.
        onBackPressedDispatcher.addCallback(backCallback)

        with(binding) {
            toolbar.titleText.setText(R.string.hidden_stores_toolbar_title)
            // The screen starts in the loading state: the list, the empty message and the unlock
            // button are hidden until the observers act on the loaded data.
            loadingView.visibility = View.VISIBLE
            noItems.visibility = View.GONE
            btnUnlockStore.visibility = View.GONE

            btnUnlockStore.setSafeClickListener(UnlockHiddenStoreClickHandler(this@SolbeNiaActivity))
            toolbar.ivToolbarBack.setSafeClickListener(BackPressedClickHandler(this@SolbeNiaActivity))

            adapter = SolbeNiaAdapter(this@SolbeNiaActivity)
            adapter.storeClickListener = DispatchingConsumer(8, this@SolbeNiaActivity)
            adapter.storeHideClickListener = OpenHiddenStoreItem(this@SolbeNiaActivity)
            adapter.unlockClickListener = androidx.activity.g(10, this@SolbeNiaActivity)
            itemList.adapter = adapter

            layoutManager = SolbeNiaLayoutManager()
            with(itemList) {
                visibility = View.GONE
                adapter = getAdapter()
                // The activity's name must be given here, because inside `with(itemList)` a bare
                // `layoutManager` means the RecyclerView's own property.
                layoutManager = this@SolbeNiaActivity.layoutManager
                addItemDecoration(ItemSpacingDecoration())
                itemAnimator = DefaultItemAnimator()
            }
            toolbar.actionButton.apply {
                // The pen button starts hidden, and `EditModeToggle` handles its clicks.
                visibility = View.GONE
                setImageResource(R.drawable.ic_pen_light_icon)
                setOnClickListener(EditModeToggle(this@SolbeNiaActivity))
            }

            // With the activity as lifecycle owner, these observers get updates only while it is
            // started and are removed when it is destroyed.
            viewModel.unlockCount.observe(this@SolbeNiaActivity, ViewModeObserver(this@SolbeNiaActivity))
            viewModel.storesLiveData.observe(this@SolbeNiaActivity, StoresObserver(this@SolbeNiaActivity))
            viewModel.pendingUnlocks.observe(this@SolbeNiaActivity, EventObserver(4, this@SolbeNiaActivity))

            // If the extra is missing, this reads as false and no snackbar is shown.
            if (intent.getBooleanExtra("SHOW_UNLOCK_SUCCESS", false)) {
                SnackbarHelper(this@SolbeNiaActivity).apply {
                    setMessage(R.string.hidden_stores_unlock_succes_message)
                    duration = 600L
                    show()
                }
            }
        }

        applyToolbarInsets()
        // The fetch starts last, so its result lands on observers that are already attached.
        viewModel.getUnlockedStores()
    }

    /**
     * `registerForActivityResult` must be called before the activity is started, and a property
     * initialiser meets that because it runs at construction.
     */
    @JvmField
    var resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), UnlockResultCallback(this)
    )

    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@SolbeNiaActivity, animate = true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The callback was added without a lifecycle owner, so it is detached from the dispatcher
        // here.
        backCallback.remove()
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
