/*
 * Shows the user's favorite items as a paged list, and swaps in error, loading and empty views in
 * its place. View-model observers push results, loading state and errors back into the fragment.
 * The scroll listener and swipe-to-refresh call loadPage, which starts a fetch in the view model's
 * scope. The paging counters currentPage, lastPageReached and isLoading live in the
 * activity-scoped view model, and resetPaging zeroes them and fetches page 0 for each new view.
 * Unfavoriting a card removes it from the list at once and saves the change in the background.
 */
package app.favorites

import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.listeners.FavoritesForSaleListener
import com.app.tgtg.model.remote.item.response.Item
import app.databinding.FavoriteListBinding
import app.ui.LoadingPopupWindow
import app.util.MainNavigator
import app.util.observeEvent
import app.util.setOnSafeClickListener as setClickListener
import app.navigation.openItemDetails
import app.model.UiAction
import app.insets.BaseInsetsActivity
import app.insets.InsetsConsumerAdapter
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import analytics.ImpressionContextType
import analytics.ItemImpressionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class FavoritesFragment : BaseFragment(), CoroutineScope, FavoriteItemCallback {
    /**
     * Coroutines started through this fragment's own scope run on the main thread and belong to
     * job.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main

    // This property is only valid between onCreateView and
    // onDestroyView.
    var binding: FavoriteListBinding? = null
    /**
     * Lottie view in the empty state; its composition loads asynchronously from an asset, and it
     * plays after the fade-in ends.
     */
    private var emptyStateAnimation: LottieAnimationView? = null
    /**
     * Lets the favorites screen event be sent once per visible period; onPause clears it.
     */
    private var trackingSent: Boolean = false
    private lateinit var paginationListener: FavoritesPaginationListener
    /**
     * Impression context; null until onViewCreated, and trackVisibleImpressions does nothing while
     * it is null.
     */
    private var listSource: ImpressionContextType? = null
    /**
     * Copied from MainActivity on each view creation and cleared after the first screen event
     * carries it.
     */
    private var fromWidget: Boolean = false
    lateinit var eventTrackingManager: EventTrackingManager

    private var job = Job()

    /**
     * Shared with the activity, so page counters and loaded data outlive this view.
     */
    val viewModel: FragmentFavoritesViewModel by activityViewModels()

    /**
     * Lazy because the popup needs a context; it is created on the first showLoading.
     */
    val contextHelper = lazy { LoadingPopupWindow(requireContext()) }

    val adapter = ItemListAdapter(this, ArrayList())
    var firstLoad = true
    /**
     * Bundle key for the list's layout-manager scroll state.
     */
    private val layoutStateKey = "bundle_fav_recycler_layout"

    override val destination get() = MainNavigator.Destination.FAVORITES

    /**
     * Starts the list over from a fresh first page: it scrolls to the top, empties the adapter,
     * zeroes the view-model counters and fetches page 0.
     */
    fun resetPaging() {
        binding!!.recyclerView.scrollToPosition(0)
        adapter.items!!.clear()
        adapter.notifyDataSetChanged()
        viewModel.currentPage = 0
        viewModel.lastPageReached = false
        viewModel.isLoading = false
        if (viewModel.currentPage > viewModel.prefetchThreshold) {
            viewModel.lastPageReached = true
        }
        // Post-increment passes 0 to loadPage and leaves currentPage at 1, the next page the
        // scroll listener will request.
        loadPage(viewModel.currentPage++)
    }

    /**
     * Puts the error view in place of the list, overlay and empty state, and ends loading and the
     * refresh spinner so a retry can start.
     */
    fun showError(uiAction: UiAction) {
        viewModel.isLoading = false
        binding!!.swipeRefresh.isRefreshing = false
        if(binding != null) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.listOverlay.visibility = View.GONE
            binding!!.emptyState.content.visibility = View.GONE
            binding!!.errorView.visibility = View.VISIBLE
            binding!!.errorView.showError(uiAction)
        }
    }

    /** Shows the loader over the list (the retry path) and hides an error shown before. */
    fun showLoading() {
        binding?.errorView?.visibility = View.GONE
        // Anchored to the fragment's root view, which is null before onCreateView returns.
        contextHelper.value.showAnchored(view)
    }

    fun showList() {
        binding!!.errorView.visibility = View.GONE
        binding!!.recyclerView.visibility = View.VISIBLE
        binding!!.listOverlay.visibility = View.VISIBLE
    }

    /**
     * Hides the list and error view and fades the empty state in over 500 ms. It then plays the
     * Lottie animation, wires the discover button and reports the empty screen.
     */
    fun showEmptyState() {
        binding!!.recyclerView.visibility = View.GONE
        binding!!.listOverlay.visibility = View.GONE
        binding!!.errorView.visibility = View.GONE

        binding?.let {
            val layout = it.emptyState.content
            // Checks after the next layout whether the discover button fits; the listener removes
            // itself after one run.
            layout.viewTreeObserver.addOnGlobalLayoutListener(EmptyStateLayoutListener(layout, this))
            // Alpha is set to 0 before the view becomes visible, so the fade starts from fully
            // transparent.
            layout.alpha = 0f
            layout.visibility = View.VISIBLE
            val animation = layout.animate()
            animation.alpha(1f)
            animation.duration = 500
            animation.withEndAction {
                emptyStateAnimation?.playAnimation()
            }
            animation.start()
        }

        binding!!.emptyState.gotoDiscoverBtn.setClickListener {
            // Switches to the discover destination without clearing the activity task.
            MainNavigator(requireActivity()).apply {
                setDestination(MainNavigator.Destination.DISCOVER)
                clearTask = false
            }.launch()
        }
        // Reports the screen as empty, unless the screen event was already sent since the last
        // pause.
        trackEmptyState(true)
    }

    /**
     * Sends the favorites screen event with Is_Empty, and with Source=Widget when the screen was
     * opened from the widget. Later calls do nothing until onPause resets trackingSent.
     */
    fun trackEmptyState(empty: Boolean) {
        if (!trackingSent) {
            val extras = hashMapOf<String?, Any?>(Pair("Is_Empty", empty))
            if (fromWidget)
                extras["Source"] = "Widget"
            eventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_FAVORITES, extras)
            trackingSent = true
            // The widget source is reported once; later events omit it unless a new view reads the
            // flag again.
            fromWidget = false
        }
    }

    override fun onItemClick(item: Item) {
        // Items without an id cannot open details and are ignored.
        if (item.information.itemId != null) {
            // launch the product view screen
            openItemDetails(
                requireActivity(), item.information.itemId!!, null, "FAVORITES",
                source = "Screen_Favorites"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoriteListBinding.inflate(inflater, container, false)
        return binding!!.root
    }


    /**
     * Releases the binding so the destroyed view hierarchy is not held; binding?. calls do nothing
     * after this.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // Lets the next resume send the screen event again.
        trackingSent = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the scroll position; the value is null when the view is already gone.
        outState.putParcelable(
            layoutStateKey,
            binding?.recyclerView?.layoutManager?.onSaveInstanceState()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // disable default change animation
        (binding!!.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // analytics
        listSource = ImpressionContextType.FAVORITE_LIST
        // set-up recyclerView
        binding!!.recyclerView.layoutManager = object : LinearLayoutManager(context) {}
        // Loads pages of viewModel.pageSize items; fast scrolls call back into
        // trackVisibleImpressions through FavoritesLoadCallback.
        paginationListener =
            FavoritesPaginationListener(this, viewModel.pageSize, binding!!.recyclerView.layoutManager!!, FavoritesLoadCallback(this))
        binding!!.recyclerView.addOnScrollListener(paginationListener)
        binding!!.recyclerView.setHasFixedSize(true)
        binding!!.recyclerView.adapter = adapter
        val host = requireActivity()
        // Takes the widget flag and clears it on the activity, so it applies only to this view's
        // first event.
        if (host is MainActivity) {
            fromWidget = host.fromWidget
            host.fromWidget = false
        }
        // Observers are bound to the view lifecycle, so they stop at onDestroyView while the view
        // model keeps its data.
        viewModel.run {
            itemsLive.observeEvent(viewLifecycleOwner, FavoritesListObserver(this@FavoritesFragment))
            isLoadingLive.observe(viewLifecycleOwner, Observer(FavoritesProgressObserver(this@FavoritesFragment)))
            resultLive.observeEvent(viewLifecycleOwner, FavoritesErrorObserver(this@FavoritesFragment))
            isEmptyLive.observe(viewLifecycleOwner, Observer(FavoritesSaleObserver(this@FavoritesFragment)))
            messageLive.observe(viewLifecycleOwner, Observer(TitleObserver(this@FavoritesFragment)))
        }
        // refresh listener
        binding!!.swipeRefresh.setOnRefreshListener { loadPage(0) }
        // first load
        resetPaging()
        // empty state animation
        emptyStateAnimation = binding!!.emptyState.lottieAnimation
        // Loads the composition asynchronously; the listener sets it on the view once it is ready.
        emptyStateAnimation?.let { animationView ->
            LottieCompositionFactory.fromAsset(context, "emptycard.json").addListener { composition -> animationView.setComposition(composition) }
        }
        // handle insets
        host as MainActivity

        // Runs on each margin update while the binding exists. The header's top padding takes the
        // raw top inset. The list and the empty state take the raw bottom inset plus the host's
        // bottom inset as bottom padding; for example, a raw bottom of 48 and a host inset of 56
        // give 104.
        val insetsObserver = InsetsConsumerAdapter(4) { margins: BaseInsetsActivity.Margins ->
            binding?.run {
                header.setPadding(header.paddingLeft,
                        margins.rawTop,
                        header.paddingRight,
                        header.paddingBottom)

                recyclerView.setPadding(recyclerView.paddingLeft,
                        recyclerView.paddingTop,
                        recyclerView.paddingRight,
                        margins.rawBottom + host.view.calculateBottomInset(true)
                )

                emptyState.content.setPadding(emptyState.content.paddingLeft,
                        emptyState.content.paddingTop,
                        emptyState.content.paddingRight,
                        margins.rawBottom + host.view.calculateBottomInset(true)
                )
            }
        }
        // Registered with the host and disposed when this view is destroyed, so a recreated view
        // does not stack subscriptions.
        val insetsSubscription = host.observeMargins().subscribe(insetsObserver)
        host.addDisposable(insetsSubscription)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) insetsSubscription.dispose()
        })
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // restore recycler view position
        if (savedInstanceState!=null) {
            // Restores the scroll position saved in onSaveInstanceState, if one was saved.
            val listState = savedInstanceState.getParcelable<Parcelable>(layoutStateKey)
            if (listState != null) {
                binding!!.recyclerView.layoutManager?.onRestoreInstanceState(listState)
            }
        }
    }

    /**
     * Removes every entry whose item equals the changed one, then redraws. If no entry with a type
     * other than 2 remains, the empty state shows, and a host implementing
     * FavoritesForSaleListener is told there are none. The change is then saved in the view
     * model's scope, so the save outlives this view.
     */
    override fun onItemChanged(item: Item) {
        adapter.favoriteItems?.removeAll {
            it.item == item
        }
        adapter.notifyDataSetChanged()
        if ((adapter.favoriteItems?.filter { it.type != 2 }?.size ?: 0) == 0) {
            showEmptyState()
            if (requireActivity() is FavoritesForSaleListener)
                (requireActivity() as FavoritesForSaleListener).onFavoritesForSaleChanged(false)
        }
        val model = viewModel
        model.viewModelScope.launch {
            model.updateFavorite(item)
        }
    }

    /**
     * Passes each on-screen row to the impression manager with its position. The first and last
     * visible positions are inclusive: first 2 and last 4 checks rows 2, 3 and 4. Returns early
     * when no row is visible (-1), and skips rows whose item or view is null.
     */
    fun trackVisibleImpressions() {
        if (listSource == null) return
        val layoutManager = binding!!.recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (firstVisible == -1 || lastVisible == -1 || firstVisible > lastVisible) return
        for (i in firstVisible until lastVisible + 1) {
            val item = adapter.favoriteItems[i].item
            val view = layoutManager.findViewByPosition(i)
            if (item != null && view != null) {
                val itemImpressionManager = ItemImpressionManager.getOrCreate(requireContext())
                itemImpressionManager.checkViewForImpression(item, view, listSource!!, 0, i, null)
            }
        }
    }

    /** After the first layout that shows rows: the rows on screen count as seen (see [trackVisibleImpressions]). */
    fun rebindVisibleItems() = trackVisibleImpressions()

    /**
     * Marks loading, then fetches the page. When the page is past 0 and the last page was already
     * reached, it clears loading instead and requests nothing. Page 0 is always fetched, which
     * swipe-to-refresh relies on.
     */
    fun loadPage(page: Int) {
        viewModel.isLoading = true
        val model = viewModel
        // skip the request once the last page has been reached
        if (page > 0 && model.lastPageReached) {
            model.isLoading = false
        } else {
            // Tells the adapter a load is starting before the request runs.
            adapter.startLoading()
            // Failures during the fetch go to FavoritesExceptionHandler with the view model.
            model.viewModelScope.launch(FavoritesExceptionHandler(model)) {
                model.fetchFavorites(page)
            }
        }
    }

    companion object {
        const val INITIAL_PAGE: Int = 0
    }

    /**
     * Hides the empty-state image when the discover button
     * is not fully visible.
     */
    class EmptyStateLayoutListener(private val view: ConstraintLayout, private val fragment: FavoritesFragment) : ViewTreeObserver.OnGlobalLayoutListener {
        /**
         * Runs once: it first removes itself and does nothing if the binding is gone. It then
         * hides the image unless the discover button is shown and its visible rectangle is as tall
         * as the button; a 48-high button with only 30 visible hides the image.
         */
        override fun onGlobalLayout() {
            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val b = fragment.binding
            b?.let {
                val fullyVisible = (b.emptyState.gotoDiscoverBtn as View?)?.let { e ->
                    val rect = Rect()
                    e.isShown && e.getGlobalVisibleRect(rect) && rect.height() >= e.height
                } ?: false
                if (!fullyVisible) fragment.binding!!.emptyState.image.visibility = View.GONE
            }
        }
    }
}
