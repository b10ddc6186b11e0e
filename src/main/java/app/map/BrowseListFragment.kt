/*
 * Shows browse results as a paged list backed by the activity-scoped BrowseViewModel.
 * onActivityCreated connects the view model's LiveData to observers, builds a FastItemAdapter with
 * a footer sub-adapter, and attaches a BrowseScrollListener whose onLoadMore fetches each page.
 * reloadList empties both adapters and resets that listener to page 1. onItemsLoaded appends
 * fetched rows, or swaps the list for the error view when nothing has arrived. onPageLoadStarted
 * and onLoadingChanged drive the pull-to-refresh spinner, and visible rows are reported to
 * ItemImpressionManager on resume and on larger scrolls.
 */
package app.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import analytics.ImpressionContextType
import analytics.ItemImpressionManager
import app.browse.filterAnalyticsProperties
import app.browse.items.ItemViewAdapter
import app.data.local.FilterDefaults
import app.data.local.LocationChecker
import app.livedata.observeEvent
import app.model.UiAction
import app.observers.TaggedLoadingObserver
import app.observers.TaggedObserver
import settings.AppSettings2
import app.ui.LoadingPopupWindow
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.FragmentBrowse
import com.app.tgtg.activities.main.fragments.browse.ui.BrowseListSetupFastAdapter1
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.listeners.ItemClickListener
import com.app.tgtg.listeners.ShowMessageListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.commons.adapters.FastItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

class BrowseListFragment : BaseBrowseFragment(), CoroutineScope {

    /**
     * Holds the rows in its own item adapter at order 0; onItemsLoaded appends to it, and
     * reloadList clears it.
     */
    val adapter = FastItemAdapter<AbstractItem<*, *>>()
    /**
     * Assigned in onActivityCreated, so reloadList and the scroll listener can only run after that
     * point.
     */
    lateinit var footerAdapter: ItemAdapter<AbstractItem<*, *>>
    /**
     * Stays null until onActivityCreated; while it is null, reloadList only logs to Crashlytics.
     */
    var scrollListener: BrowseScrollListener? = null
    var layoutManager: BrowseListSetupFastAdapter1? = null
    /**
     * Last page number handed to onLoadMore.
     */
    var currentPage: Int = 1

    /**
     * Scoped to the host activity, so flags such as isRefreshing outlive this fragment's view.
     */
    val viewModel: BrowseViewModel by activityViewModels()
    private val tracker by lazy { FirebaseCrashlytics.getInstance() }
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main
    val connectivityChecker by lazy { LoadingPopupWindow(requireContext()) }

    private val displayMode = ImpressionContextType.LIST

    var needsRefresh = true

    private val refreshIntervalMillis = TimeUnit.SECONDS.toMillis(60)
    private var lastRefreshTime: Long = System.currentTimeMillis()
    private var rootView: View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(R.layout.browse_list, container, false)
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With change animations off, rows that are rebound in place do not cross-fade.
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvListItems)
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        // onDestroy sets this back to null.
        viewModel.locationManager = LocationChecker.getOrCreate(requireContext())
        viewModel.loadingStateLive.observe(viewLifecycleOwner, TaggedObserver(1, this@BrowseListFragment))
        viewModel.isLoadingLive.observe(viewLifecycleOwner, TaggedLoadingObserver(4, this@BrowseListFragment))
        // The event is passed on only when its value is true and the activity implements
        // ShowMessageListener.
        viewModel.snackbarLive.observeEvent(viewLifecycleOwner) {
            if (it && activity is ShowMessageListener) {
                (activity as ShowMessageListener).showMessage()
            }
        }
        // Every items event goes to the error view. A SecondaryCallbackAction is rebuilt around
        // ListReloadAction, so its callback reruns reloadList.
        viewModel.itemsLive.observeEvent(viewLifecycleOwner, { action ->
            when (action) {
                is UiAction.SecondaryCallbackAction -> showError(UiAction.SecondaryCallbackAction(ListReloadAction(this)))
                else -> showError(action)
            }
        })

        val layoutManager = BrowseListSetupFastAdapter1(this)
        requireView().findViewById<RecyclerView>(R.id.rvListItems).layoutManager = layoutManager
        this.layoutManager = layoutManager

        footerAdapter = ItemAdapter()

        // Index 1 places the footer after the row adapter, so a footer item always follows the
        // rows.
        adapter.addAdapter(1, footerAdapter)
        // Stable ids need every row item to carry its own identifier.
        adapter.setHasStableIds(true)
        scrollListener = BrowseScrollListener(this, footerAdapter)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(SwipeRefreshListener(0, this@BrowseListFragment))

        // Adapter onClickHandler
        adapter.withOnClickListener(ItemClickListener(ItemClickHandler(this@BrowseListFragment)))
        val itemListRecyclerView = requireView().findViewById<RecyclerView>(R.id.rvListItems)
        itemListRecyclerView.addOnScrollListener(scrollListener!!)
        itemListRecyclerView.layoutManager = itemListRecyclerView.layoutManager
        itemListRecyclerView.adapter = adapter

        reloadList()
    }

    /**
     * Pending impressions are dropped first. If rows are already laid out they are reported again;
     * otherwise needsRefresh is set.
     */
    override fun onResume() {
        val context = requireContext()
        ItemImpressionManager.getOrCreate(context).pendingImpressions.clear()
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvListItems)
        // This cast requires the layout manager installed in onActivityCreated to be a
        // LinearLayoutManager.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        if (firstItemPosition > -1) {
            trackVisibleItems()
        } else {
            needsRefresh = true
        }

        super.onResume()
        updateFilterState()
        // A set isRefreshing flag asks for a full reload when this list resumes. It is cleared
        // once that reload has started.
        if (viewModel.isRefreshing) {
            reloadList()
            viewModel.isRefreshing = false
        }
    }

    override fun onDestroy() {
        viewModel.locationManager = null
        super.onDestroy()
    }

    override fun onDetach() {
        super.onDetach()
        if (connectivityChecker.showing) {
            connectivityChecker.hide()
        }
    }

    /**
     * Checks every position from the first visible one to the last, inclusive. For example, first
     * 3 and last 6 checks positions 3, 4, 5 and 6, each with its index.
     */
    fun trackVisibleItems() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rvListItems)
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager

        var currentPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val lastPosition = linearLayoutManager.findLastVisibleItemPosition()

        // Either value is -1 while nothing is laid out, and then the loop is skipped.
        if (currentPosition != -1 && lastPosition != -1 && currentPosition <= lastPosition) {
            while (currentPosition != lastPosition + 1) {
                val item = adapter.getItem(currentPosition)
                val view = linearLayoutManager.findViewByPosition(currentPosition)
                when {
                    // Positions without a view are skipped. So are items that are not
                    // ItemViewAdapter rows, such as a footer.
                    view == null -> {
                    }
                    item is ItemViewAdapter -> {
                        item.item?.let { item ->
                            ItemImpressionManager.getOrCreate(requireContext())
                                .checkViewForImpression(
                                    item,
                                    view,
                                    displayMode,
                                    0,
                                    currentPosition,
                                    null
                                )
                        }
                    }
                }
                currentPosition++
            }
        }
    }

    /**
     * The list stays hidden until onItemsLoaded finds rows and makes it visible again.
     */
    fun showError(action: UiAction) {
        requireView().findViewById<GenericErrorView>(R.id.errorView).showError(action)
        requireView().findViewById<RecyclerView>(R.id.rvListItems).visibility = View.GONE
    }

    fun updateFilterState() {
        with(EventTrackingManager) {
            trackEventWithProperties(
                AnalyticsAction.SCREEN_LIST,
                filterAnalyticsProperties()
            )
        }
    }

    /**
     * Empties both adapters only while the view exists. The pagination reset runs either way.
     */
    fun reloadList() {
        val itemListRecyclerView = view?.findViewById<RecyclerView>(R.id.rvListItems)
        if (itemListRecyclerView != null) {
            // Jumps to the top before clearing, so the refetched first page starts at position 0.
            itemListRecyclerView.scrollToPosition(0)

            // reset footer
            footerAdapter.clear()

            // reset adapter
            adapter.clear()
        }

        // reset pagination scroll listener
        if (scrollListener != null) {
            // Returns pagination to its initial state and starts the fetch for page 1.
            scrollListener!!.resetPageCount(1)
        } else if (AppSettings2.config().crashLoggingEnabled) {
            tracker.log("Orderlist onScrollListener was null")
        }
    }

    /**
     * A fetched page of rows: added after the pages before it. A first page with no rows shows the
     * empty state, the filter's own (its button resets the filter) while a filter or search is set.
     */
    fun onItemsLoaded(items: List<ItemViewAdapter>) {
        // Returns without adding anything once the view is gone.
        val recyclerView = view?.findViewById<RecyclerView>(R.id.rvListItems) ?: return
        adapter.add(items)
        // Counts the row adapter only, so a footer item cannot hide the empty state. Because pages
        // are appended, the count is zero only while every page so far came back empty.
        if (adapter.itemAdapter.adapterItemCount == 0) {
            val filters = FilterDefaults.filters
            showError(if (filters.isFiltered() || filters.hasSearchText()) UiAction.PrimaryCallbackAction(ParentFragmentRefresher(this)) else UiAction.SkipAction)
        } else {
            requireView().findViewById<GenericErrorView>(R.id.errorView).visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /** The list stopped or started loading: the pull-to-refresh spinner follows a full reload. */
    fun onLoadingChanged(loading: Boolean) {
        val swipeRefresh = view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout) ?: return
        // Only a stop changes the spinner here. onPageLoadStarted turns it on.
        if (!loading) swipeRefresh.isRefreshing = false
    }

    /** A page starts loading; the first page is a full reload and shows the spinner. */
    fun onPageLoadStarted(page: Int) {
        if (page != 1) return
        view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = true
    }

    /**
     * Cast requires the parent fragment to be a FragmentBrowse; any other parent throws when the
     * callback runs.
     */
    internal inner class ParentFragmentRefresher(private val fragment: BrowseListFragment) : () -> Unit {

        override fun invoke() {
            (fragment.parentFragment as FragmentBrowse).resetFilter()
        }

    }

    companion object

}
