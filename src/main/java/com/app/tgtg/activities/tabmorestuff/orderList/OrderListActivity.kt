/*
 * Shows the user's past orders in a paged list backed by OrderListViewModelNew, whose fields hold
 * the paging state that this activity reads and resets directly. onCreate binds the required child
 * views, wires observers for orders, loading and errors, and then starts the first load. Every
 * fresh load runs resetList and then loadData, both on start and on swipe-to-refresh. Clicking an
 * order logs an analytics event and opens the order info screen through the result launcher.
 */
package com.app.tgtg.activities.tabmorestuff.orderList

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.l0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.databinding.ListScreenHolder
import app.databinding.MoneySavedStatsBinding
import app.databinding.ListAdapter
import app.helpers.currentImpact
import app.helpers.goToOrderInfoScreen
import app.lifecycle.observeEvent
import app.model.UiAction
import app.orderlist.ErrorHandler
import app.orderlist.LoadingStateHandler
import app.orderlist.MonthlyOrdersAdapter
import app.orderlist.OrderItemCallback
import app.orderlist.OrderListBaseActivity
import app.orderlist.OrderListLoadedHandler
import app.orderlist.OrderListScrollListener
import app.ui.LoadingPopupWindow
import app.util.finishActivity
import app.util.setStatusBarColor
import app.view.ViewFinder
import com.app.tgtg.activities.tabmorestuff.orderList.OrderResultCallback as g
import com.app.tgtg.R
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.Order
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderListActivity : OrderListBaseActivity(), OrderItemCallback {

    val viewModel: OrderListViewModelNew by viewModels()

    /**
     * Created lazily on first use, so the isShowing check in onDestroy creates the popup if
     * nothing showed it earlier.
     */
    val presenter: LoadingPopupWindow by lazy {
        LoadingPopupWindow(this)
    }

    lateinit var binding: ListScreenHolder

    lateinit var adapter: MonthlyOrdersAdapter

    lateinit var layoutManager: OrderListLayoutManager

    /**
     * Enabled from construction, so any back press finishes this screen without starting the main
     * screen; it is added in onCreate and removed in onDestroy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(activity = this@OrderListActivity, startMain = false, finishScreen = true)
        }
    }

    /**
     * Registered as a property initializer so registration runs while the activity is being
     * constructed, before it reaches STARTED as AndroidX requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), g(this))

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_order_list, null, false)
        // Id of the child view currently being looked up, reported if it is missing
        var missingId = R.id.bottomNav
        val bottomNavView = ViewFinder.findChildView(view, R.id.bottomNav)
        if (bottomNavView != null) {
            val adapterHolder = ListAdapter.bind(bottomNavView)
            missingId = R.id.errorView
            val errorView = ViewFinder.findChildView(view, R.id.errorView) as GenericErrorView?
            if (errorView != null) {
                missingId = R.id.rvOrders
                val itemList = ViewFinder.findChildView(view, R.id.rvOrders) as RecyclerView?
                if (itemList != null) {
                    missingId = R.id.swipeRefreshLayout
                    val swipeRefresh = ViewFinder.findChildView(view, R.id.swipeRefreshLayout) as SwipeRefreshLayout?
                    if (swipeRefresh != null) {
                        missingId = R.id.toolbar
                        val toolbarView = ViewFinder.findChildView(view, R.id.toolbar)
                        if (toolbarView != null) {
                            val toolbarBinding = l0_2.b(toolbarView)
                            val root = view as ConstraintLayout
                            binding = ListScreenHolder(root, adapterHolder, errorView, itemList, swipeRefresh, toolbarBinding)
                            setContentView(root)
                            setStatusBarColor(window, this, R.color.surfaces_10)

                            onBackPressedDispatcher.addCallback(backPressedCallback)

                            viewModel.orders.observeEvent(this, OrderListLoadedHandler(this))
                            val loadingHandler = LoadingStateHandler(this)
                            // A single handler instance is created once and receives every loading
                            // value.
                            viewModel.loadingLiveData.observe(this) { loadingHandler(it) }
                            viewModel.resultState.observeEvent(this, ErrorHandler(this, viewModel))

                            with(binding) {
                                with(toolbar) {
                                    (c as ImageButton).setOnClickListener {
                                        finish()
                                    }
                                }
                                swipeRefresh.setOnRefreshListener {
                                    // While a fetch is in flight a pull does nothing, so the list
                                    // is never cleared under a running page load.
                                    if (!viewModel.isLoading) {
                                        resetList()
                                        loadData()
                                    }
                                }
                                layoutManager = OrderListLayoutManager()
                                itemList.layoutManager = layoutManager
                                itemList.addOnScrollListener(OrderListScrollListener(this@OrderListActivity))
                                // The toolbar title and count label depend on the user's
                                // manufacturer-items flag, while the icon and the bag count below
                                // are the same in both cases.
                                if (UserDataManager.user().showManufacturerItems) {
                                    (toolbar.e as TextView).text = getString(R.string.mnu_order_bags_saved_title)
                                    (adapterHolder.orderCountTitle as TextView).text = getString(R.string.mnu_order_list_order_count)

                                } else {
                                    (toolbar.e as TextView).text = getString(R.string.order_list_toolbar_title_new)
                                    (adapterHolder.orderCountTitle as TextView).text = getString(R.string.order_list_total)
                                }
                                (adapterHolder.orderListIcon as ImageView).setImageResource(R.drawable.ic_impact_bags_saved)
                                (adapterHolder.orderCountValue as TextView).text = currentImpact().magicBagCount.toString()
                                // The adapter starts with an empty list and must be assigned
                                // before resetList runs below, because resetList clears
                                // adapter.months.
                                adapter = MonthlyOrdersAdapter(this@OrderListActivity, ArrayList())
                                // Item changes do not change the RecyclerView's own size.
                                itemList.setHasFixedSize(true)
                                itemList.adapter = adapter
                            }
                            // resetList sets loadedPageCount to null and isLoading to false, so
                            // the loadData call that follows takes the first-page path instead of
                            // showing the adapter's inline loading row.
                            resetList()
                            loadData()
                            viewModel.analytics.trackEventWithProperties(AnalyticsAction.SCREEN_ORDER_LIST, null)
                            registerOrdersReceiver()
                            return
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null; missingId was set just before each lookup, so
        // it names the first view that is absent. For example, if rvOrders is missing, the message
        // names R.id.rvOrders.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Hides the loading popup only if it is still on screen when the activity is torn down.
        if (presenter.isShowing) presenter.hide()
        backPressedCallback.remove()
    }

    /**
     * Stops both loading indicators, the swipe-refresh spinner and the adapter's loading row.
     */
    fun onLoadFailed() {
        binding.swipeRefresh.isRefreshing = false
        adapter.hideLoading()
    }

    /**
     * Replaces the list with the error view, shows the given action in it, and hides the loading
     * popup first.
     */
    fun showContent(action: UiAction) {
        presenter.hide()
        binding.itemList.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        binding.errorView.showError(action)
    }

    fun loadData() {
        viewModel.isLoading = true
        // A non-null loadedPageCount means at least one page is already shown, so progress appears
        // as an inline row in the list. The first page instead posts true to the view model's
        // loading LiveData.
        if (viewModel.loadedPageCount != null) {
            adapter.showLoading()
        }
        launch(Dispatchers.IO) {
            try {
                val model = viewModel
                if (model.loadedPageCount == null) {
                    // postValue is used because this block runs on the IO dispatcher, and LiveData
                    // accepts postValue from background threads.
                    model.loading.postValue(true)
                }
                // The repository call runs in viewModelScope and receives the whole view model, so
                // the loaded page is delivered through the view model's LiveData rather than
                // returned here.
                model.viewModelScope.launch {
                    model.repository.loadOrderPage(model)
                }
            } catch (e: Throwable) {
                onLoadFailed()
            }
        }
    }

    fun resetList() {
        // Scrolls to the top before the data is emptied, so the view is not left at an offset past
        // the end of an empty list.
        binding.itemList.scrollToPosition(START_OFFSET)
        adapter.months!!.clear()
        adapter.notifyDataSetChanged()
        // Nulling both counters marks the list as not yet loaded, which is how loadData tells a
        // first page from a later one.
        viewModel.pageIndex = null
        viewModel.loadedPageCount = null
        viewModel.canLoadMore = false
        viewModel.isLoading = false
    }

    companion object {
        private const val START_OFFSET = 0
    }

    override fun onOrderClicked(order: Order) {
        // Analytics properties: Manufacturers_Item is true only when orderType equals
        // MANUFACTURER, and a null orderType gives false.
        val param: MutableMap<String?, Any?> = LinkedHashMap()
        param["Source"] = "Order_List"
        param["Manufacturers_Item"] = "MANUFACTURER" == order.orderType
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.ACTION_SEE_ORDER, param)
        goToOrderInfoScreen(this, order, resultLauncher)
    }
}
