package app.manufacturer

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import analytics.EventTrackingManager
import app.data.local.UserDataManager
import app.databinding.ManufacturerConsentBindingBase
import app.list.ListItem
import app.model.UiAction
import app.util.MainNavigator
import app.ui.LoadingPopupWindow
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.manufacturers.FragmentManufacturerViewModel
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerItemDetailsActivity
import com.app.tgtg.activities.main.fragments.manufacturers.ManufacturerLayoutManager
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.request.TermsAndConditionsType

/**
 * The delivery tab: a paged list of manufacturer items with pull-to-refresh, a loading popup for
 * the first page and the error view in place of the list when loading fails.
 */
class ManufacturerFragment : ManufacturerBaseFragment(), ItemChangedCallback {

    override val destination: MainNavigator.Destination = MainNavigator.Destination.MANUFACTURER

    lateinit var userDataManager: UserDataManager

    lateinit var eventTrackingManager: EventTrackingManager

    lateinit var binding: ManufacturerConsentBindingBase

    lateinit var viewModel: FragmentManufacturerViewModel

    lateinit var adapter: ManufacturerItemsAdapter

    lateinit var loadingPopup: LoadingPopupWindow

    /** The analytics the screen reports to. */
    val analytics: EventTrackingManager get() = eventTrackingManager

    /** The furthest list position shown so far. */
    var maxPosition = DEFAULT_POSITION

    /** Set until the first layout with rows has rebound them. */
    var firstLoad = true

    /** Set until a loaded page has an available item; a fully sold-out list is then tracked. */
    var awaitingAvailable = true

    var checkoutOpen = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.manufacturer_list, container, false)
        viewModel = ViewModelProvider(this)[FragmentManufacturerViewModel::class.java]
        loadingPopup = LoadingPopupWindow(requireContext())
        adapter = ManufacturerItemsAdapter(this, ArrayList())

        binding.manufacturerList.layoutManager = ManufacturerLayoutManager(requireContext(), this)
        binding.manufacturerList.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener(ManufacturerRefreshListener(this))
        binding.webView.setLoadingCallback(ItemBackgroundCallback(binding, this))

        viewModel.itemsLive.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                ItemsLoadedHandler(this).invoke(event.content)
            }
        }
        viewModel.isLoadingLive.observe(viewLifecycleOwner) { LoadingVisibilityHandler(this).invoke(it) }
        viewModel.errorLive.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                UiStateHandler(this).invoke(event.content)
            }
        }
        viewModel.titleLive.observe(viewLifecycleOwner) { TitleUpdater(this).invoke(it) }
        viewModel.titleLive.value = getString(R.string.mnu_list_title)
        showConsentIfNeeded()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadItems()
    }

    override fun onDestroyView() {
        loadingPopup.hide()
        super.onDestroyView()
    }

    /**
     * Until the manufacturer terms are approved, the consent card covers the list, which takes no
     * touches; its got-it button records the approval (MagicParcelClickListener).
     */
    private fun showConsentIfNeeded() {
        val approved = userDataManager.user?.approvedTermsAndConditions
            ?.any { it.type == TermsAndConditionsType.MANUFACTURER.toString() } ?: true
        binding.webCardView.visibility = if (approved) View.GONE else View.VISIBLE
        binding.overlayView.visibility = if (approved) View.GONE else View.VISIBLE
        if (approved) return
        val touchListener = ConsumingTouchListener()
        binding.manufacturerList.addOnItemTouchListener(touchListener)
        binding.gotItButton.setOnClickListener(MagicParcelClickListener(this, binding, touchListener))
    }

    /** Whether a page is being fetched. */
    fun isLoading(): Boolean = viewModel.isFetching

    /**
     * Requests the next page. The page counter advances before the fetch, so a handler seeing
     * currentPage == firstPage + 1 is handling the first page.
     */
    fun loadItems() {
        if (viewModel.isLastPage) return
        viewModel.isLoadingLive.value = true
        viewModel.currentPage++
        viewModel.fetchListItems(viewModel.currentPage, adapter)
    }

    /** Starts over from the first page: called on every pull to refresh. */
    fun onRefreshStarted() {
        viewModel.currentPage = viewModel.firstPage
        viewModel.isLastPage = false
        maxPosition = DEFAULT_POSITION
        firstLoad = true
        awaitingAvailable = true
    }

    /** Reloads the list from the first page, showing the refresh spinner. */
    fun refreshItems() {
        setRefreshing(true)
        onRefreshStarted()
        loadItems()
    }

    fun setRefreshing(refreshing: Boolean) {
        // A tab restored with its activity has no views until it is shown again.
        if (!::binding.isInitialized) return
        binding.swipeRefresh.isRefreshing = refreshing
    }

    /** Binds the rows on screen again, once the first layout has placed them. */
    fun rebindVisibleItems() {
        val layoutManager = binding.manufacturerList.layoutManager as ManufacturerLayoutManager
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first < 0 || last < first) return
        // Called from the layout pass itself, so the change is posted to run after it.
        binding.manufacturerList.post { adapter.notifyItemRangeChanged(first, last - first + 1) }
    }

    /** No location is known: the error offers a reload. */
    fun onSecondaryCallbackAction() {
        handleAction(this, UiAction.SecondaryCallbackAction(ReloadAction(this)))
    }

    fun onCloseAction() {
        handleAction(this, UiAction.CloseAction)
    }

    fun onConfirmAction() {
        handleAction(this, UiAction.ConfirmAction)
    }

    fun onUiAction(action: UiAction) {
        handleAction(this, action)
    }

    override fun onItemDetailsRequested(item: Item?) {
        val itemId = item?.information?.itemId ?: return
        val intent = Intent(requireActivity(), ManufacturerItemDetailsActivity::class.java)
        intent.putExtra("item_id", itemId)
        startActivity(intent)
    }

    override fun onListChanged() {
        rebindVisibleItems()
    }

    companion object {
        const val DEFAULT_POSITION = 0

        /** Shows [action] in the error view in place of the list. */
        @JvmStatic
        fun handleAction(fragment: ManufacturerFragment, action: UiAction) {
            with(fragment.binding) {
                swipeRefresh.isRefreshing = false
                manufacturerList.visibility = View.GONE
                titleView.visibility = View.GONE
                errorView.visibility = View.VISIBLE
                errorView.showError(action)
            }
        }
    }
}
