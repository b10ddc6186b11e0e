/*
 * Shows the user's money-saved history as a horizontal, snapping carousel, with a caption under it
 * that changes with the item in view and the user's total savings in the bottom bar. In onCreate,
 * observers for the result, loading and error LiveData are registered on the view model before the
 * fetch starts. The fetch runs in the view model's scope, and its result is published back through
 * moneySavedState. Scrolling, item taps and the no-bags button all lead to updateSavedText, which
 * reads the adapter's items to pick the caption.
 */
package com.app.tgtg.activities.tabmorestuff.moneysaved

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import analytics.AnalyticsAction
import com.app.tgtg.R
import databinding.ActivityMoneySavedBinding
import app.livedata.event.Event
import formatting.formatPrice
import kotlinx.coroutines.launch
import app.injection.BaseInjectActivity
import app.injection.ErrorStateHandler
import app.injection.ItemClickCallback
import app.injection.LoadingStateHandler
import app.injection.MoneySavedAdapter
import app.injection.MoneySavedLoadedHandler
import app.injection.MoneySavedScrollListener
import observers.observeEvent
import app.ui.LoadingPopupWindow
import settings.AppSettings2
import viewutils.finishActivity
import viewutils.setStatusBarColor

class MoneySavedActivity : BaseInjectActivity(), ItemClickCallback {

    private val viewModel: MoneySavedViewModel by viewModels()

    val tracker by lazy { LoadingPopupWindow(this) }
    lateinit var adapter: MoneySavedAdapter
    lateinit var binding: ActivityMoneySavedBinding
    lateinit var layoutManager: LinearLayoutManager

    companion object {
        const val INITIAL_POSITION = 0
    }

    /**
     * Created enabled, so while it is registered every back press finishes the screen with an
     * animation.
     */
    val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@MoneySavedActivity, withAnimation = true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMoneySavedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Same exit path as the system back press.
        window.setStatusBarColor(this, R.color.surfaces_10)
        onBackPressedDispatcher.addCallback(backPressCallback)
        viewModel.moneySavedState.observeEvent(this, MoneySavedLoadedHandler(this))
        val onLoadingChanged = LoadingStateHandler(this)
        viewModel.isLoadingState.observe(this) { onLoadingChanged(it) }
        viewModel.magicBagState.observeEvent(this, ErrorStateHandler(this))
        binding.toolbar.ivBack.setOnClickListener { finishActivity(this, withAnimation = true) }
        binding.btnNoMagicBagsSaved.setOnClickListener {
            updateSavedText(0)
        }
        binding.rvMoneySaved.addOnScrollListener(MoneySavedScrollListener(this))
        binding.toolbar.tvScreenTitle.text=getString(R.string.money_saved_toolbar_title)
        binding.bottomNav.tvAmount.text=getString(R.string.money_saved_total_savings)
        binding.bottomNav.ivImpactIcon.setImageResource(R.drawable.ic_impact_money_saved)
        binding.bottomNav.tvAmountValue.text=AppSettings2.currentUser().moneySaved.formatPrice(1)
        adapter = MoneySavedAdapter(this)
        binding.rvMoneySaved.setHasFixedSize(false)
        // With reverseLayout on, item 0 sits at the end edge (the right in left-to-right layouts),
        // so higher positions run toward the start.
        layoutManager = LinearLayoutManager(
            /* context = */ this,
            /* orientation = */ LinearLayoutManager.HORIZONTAL,
            /* reverseLayout = */ true
        )
        binding.rvMoneySaved.layoutManager = layoutManager
        LinearSnapHelper().attachToRecyclerView(binding.rvMoneySaved)
        binding.rvMoneySaved.adapter = adapter
        // Loading is raised before the fetch and lowered once getMoneySaved returns.
        viewModel.isLoading.postValue(true)
        viewModel.viewModelScope.launch {
            // The fetched response is handed to MoneySavedLoadedHandler, registered above, through
            // this Event.
            viewModel.moneySavedState.value = Event(viewModel.userRepository.getMoneySaved())
            viewModel.isLoading.value = false
        }
        viewModel.analytics.trackEventWithProperties(AnalyticsAction.SCREEN_MONEY_SAVED, null)
        showImpactMessage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the popup if it is still showing, so no window outlives the activity.
        if (tracker.isShowing) tracker.hide()
        backPressCallback.remove()
    }

    /**
     * Negative positions leave the caption unchanged. For example, an item whose magicBagCount is
     * 0 gets the no-bags text, and any other count gets the estimate text.
     */
    fun updateSavedText(position: Int) {
        if (position >= 0) {
            val item = adapter.items[position]
            if (item.magicBagCount == 0) {
                binding.message.text = getString(R.string.money_saved_no_magic_saved)
            } else {
                binding.message.text = getString(R.string.money_saved_estimate_message)
            }
        }
    }

    // Moves the carousel one item forward when there is one
    override fun onItemClick(position: Int) {
        // Example: with 3 items, position 1 scrolls to 2, while position 2 does nothing because 3
        // is not greater than 3.
        if (adapter.items.size > position + 1) {
            binding.rvMoneySaved.smoothScrollToPosition(position + 1)
            updateSavedText(position + 1)
        }
    }

    // Moves the carousel one item back when there is one
    override fun onItemInfoClick(position: Int) {
        // Position 0 has no earlier item, so nothing happens. Position 2 scrolls to 1 and updates
        // the caption for it.
        if (position > 0 && adapter.items.size > position - 1) {
            binding.rvMoneySaved.smoothScrollToPosition(position - 1)
            updateSavedText(position - 1)
        }
    }
}
