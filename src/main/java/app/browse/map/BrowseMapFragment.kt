package app.browse.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.browse.fetch.fetchMapItems
import app.browse.filter.MapItemAdapter
import app.data.local.FilterDefaults
import app.data.local.LocationChecker
import app.fragment.MainFragment
import app.model.UiAction
import app.util.MainNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlinx.coroutines.launch
import settings.AppSettings2

/** The name the map page's helpers in this package use for it. */
typealias BrowseMap = BrowseMapFragment

/**
 * The map page of the browse tab (page 1 of its pager): the items around the chosen location as
 * markers on the map, with a horizontal list of store cards along the bottom. A marker tap scrolls
 * the list to that store; the browse list page shares the activity's [BrowseViewModel] and filters.
 * Items come in pages of [PAGE_SIZE]; a full page asks for the next one.
 */
class BrowseMapFragment : MainFragment() {

    override val destination get() = MainNavigator.Destination.MAP

    val viewModel: BrowseViewModel by activityViewModels()

    var mapView: MapView? = null
    var googleMap: GoogleMap? = null

    /** The dashed search-radius circle drawn over the map. */
    var overlay: BrowseMapOverlay? = null

    /** The store cards under the map, one card per store. */
    internal val adapter = MapItemAdapter()

    /** Every item loaded for the current location and filters, over all pages. */
    val items = ArrayList<Item>()

    /** The page last requested; a reload starts again at 0. */
    var page = 0

    /** Set by a reload until its first page has arrived, so old markers are cleared once. */
    var hasFetched = false

    /** Set while the list is being moved for a marker tap, so the next release keeps it shown. */
    var isReloading = false

    var errorShown = false
    var errorState: UiAction? = null

    /** The centre of the last search. */
    var currentLocation: LatLng? = null

    /** The map's zoom level after the last camera move. */
    var scale = DEFAULT_ZOOM

    private val markers = HashMap<Marker, Int>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.browse_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.mapOverlay)
        findViewCached<RecyclerView>(R.id.itemList).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@BrowseMapFragment.adapter
        }

        viewModel.errorStateLazy.value.observe(viewLifecycleOwner) { result ->
            @Suppress("UNCHECKED_CAST")
            (result as? List<Item>)?.let { onItemsLoaded(it) }
        }
        viewModel.errorLive.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                showError(UiAction.RetryAction)
            }
        }

        mapView = view.findViewById<MapView>(R.id.mapView).also { mapView ->
            mapView.onCreate(savedInstanceState)
            mapView.getMapAsync { map -> onMapReady(map) }
        }
    }

    private fun onMapReady(map: GoogleMap) {
        googleMap = map
        map.setOnMarkerClickListener { marker -> onMarkerClick(marker) }
        map.setOnCameraIdleListener {
            scale = map.cameraPosition.zoom
            overlay?.update()
        }
        reload(showLoading = true)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        googleMap = null
        overlay = null
        markers.clear()
        super.onDestroyView()
    }

    fun <T : View> findViewCached(id: Int): T = requireView().findViewById(id)

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /**
     * Starts over for the current location, radius and filters: clears the items and requests
     * page 0. [showLoading] shows the activity's loading state while the first page loads.
     */
    fun reload(showLoading: Boolean = true) {
        items.clear()
        page = 0
        hasFetched = true
        if (showLoading) viewModel.isLoadingLive.value = true
        // The fragment's own scope: the browse tab may ask for a reload while this page has no view.
        lifecycleScope.launch {
            val location = searchLocation()
            currentLocation = LatLng(location.latitude, location.longitude)
            moveCamera(currentLocation, false)
            fetchMapItems(page)
        }
    }

    suspend fun fetchMapItems(page: Int) {
        val location = currentLocation ?: return
        viewModel.fetchMapItems(page, LatLngInfo(location.latitude, location.longitude), AppSettings2.getSelectedDistanceKm())
    }

    /** The device's position for "Your location", otherwise the position the user picked. */
    private suspend fun searchLocation(): LatLngInfo {
        val checker = LocationChecker.getOrCreate(requireContext())
        val stored = LatLngInfo(AppSettings2.storedLatitude(), AppSettings2.storedLongitude())
        if (AppSettings2.getLocationType() != "Your location" || !checker.hasLocationPermission()) return stored
        // Without a fix (location off, no signal) the page searches around the stored position.
        return try {
            checker.fetchLatLng()
        } catch (e: Exception) {
            stored
        }
    }

    private fun onItemsLoaded(newItems: List<Item>) {
        if (hasFetched) {
            hasFetched = false
            googleMap?.clear()
            markers.clear()
        }
        items.addAll(newItems)
        if (items.isEmpty()) {
            viewModel.isLoadingLive.value = false
            showError(UiAction.SkipAction)
            return
        }
        if (errorShown) showLocationLayout()
        submitItems(items)
        if (newItems.size == PAGE_SIZE) {
            lifecycleScope.launch { fetchMapItems(++page) }
        } else {
            viewModel.isLoadingLive.value = false
        }
    }

    /** One marker per store, and one card per store in the list, in the same order. */
    fun submitItems(items: List<Item>) {
        val groups = items.groupBy { it.store.store_id }.values.toList()
        adapter.items.clear()
        adapter.items.addAll(groups)
        adapter.notifyDataSetChanged()

        val map = googleMap ?: return
        map.clear()
        markers.clear()
        groups.forEachIndexed { index, group ->
            val position = group.first().pickupLocation.latLngInfo ?: return@forEachIndexed
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(position.latitude, position.longitude))
                    .title(group.first().store.storeName)
            )
            if (marker != null) markers[marker] = index
        }
    }

    private fun onMarkerClick(marker: Marker): Boolean {
        val index = markers[marker] ?: return false
        isReloading = true
        findViewCached<RecyclerView>(R.id.itemList).scrollToPosition(index)
        showItemList()
        EventTrackingManager.trackEvent(AnalyticsAction.ACTION_DOT_CLICKED)
        return false
    }

    fun moveCamera(location: LatLng?, animate: Boolean) {
        val map = googleMap ?: return
        val target = location ?: return
        val update = CameraUpdateFactory.newLatLngZoom(target, scale)
        if (animate) map.animateCamera(update) else map.moveCamera(update)
    }

    /** Shows the store cards at full opacity. */
    fun showItemList() {
        findViewCached<RecyclerView>(R.id.itemList).apply {
            alpha = 1f
            visibility = View.VISIBLE
        }
    }

    /** Replaces the map with the error view; a touch on the screen brings the map back. */
    fun showError(action: UiAction) {
        errorShown = true
        errorState = action
        findViewCached<View>(R.id.locationLayout).visibility = View.GONE
        findViewCached<GenericErrorView>(R.id.errorView).apply {
            showError(action)
            visibility = View.VISIBLE
        }
    }

    /** Hides the error view and shows the map again. */
    fun showLocationLayout() {
        errorShown = false
        errorState = null
        findViewCached<GenericErrorView>(R.id.errorView).visibility = View.GONE
        findViewCached<View>(R.id.locationLayout).visibility = View.VISIBLE
    }

    /** The map page as a screen view, with the filters it shows. */
    fun sendAnalytics() {
        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.SCREEN_MAP,
            mapOf(
                "Has_Search" to FilterDefaults.filters.hasSearchText(),
                "Has_Time_Filter" to FilterDefaults.filters.hasTimeFilter(),
                "Selected_Category" to FilterDefaults.filters.categories,
                "Hide_Sold_Out" to FilterDefaults.filters.showOnlyAvailable,
                "Selected_DietType" to FilterDefaults.filters.preferences,
            )
        )
    }

    companion object {
        /** A full page from the server; fewer items means the last page. */
        const val PAGE_SIZE = 400
        const val DEFAULT_ZOOM = 13f
    }
}
