package app.browse.map

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import app.browse.BrowseFragment
import app.browse.filterAnalyticsProperties
import app.browse.fetch.fetchMapItems
import app.checkout.MultiStateObserver
import app.browse.filter.MapItemAdapter
import app.data.local.FilterDefaults
import app.data.local.LocationChecker
import app.livedata.event.Event
import app.fragment.MainFragment
import app.map.LatLng2
import app.map.MapAdapter
import app.map.markers.ClusterMarkerRenderer
import app.map.markers.ClusterRendererFactory
import app.map2.GoogleMapWrapper
import app.model.UiAction
import app.util.MainNavigator
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.map.BrowseMapOverlay
import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.customview.GenericErrorView
import com.app.tgtg.map.cluster.ClusterItemImpl
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import search.filter.LatLngBounds2
import maps.MapLatLng
import settings.AppSettings2

/** The name the map page's helpers in this package use for it. */
typealias BrowseMap = BrowseMapFragment

/**
 * The map page of the browse tab (page 1 of its pager): the items around the chosen location as
 * clustered markers on the map (coloured by availability), with a horizontal list of store cards
 * along the bottom. A marker tap selects it and scrolls the list to that store, a cluster tap zooms
 * in on it; the browse list page shares the activity's [BrowseViewModel] and filters.
 * Items come in pages of [PAGE_SIZE]; a full page asks for the next one.
 */
class BrowseMapFragment : MainFragment(), CoroutineScope {

    /** The page's own scope (the fragment's lifecycle), for the items observer's work. */
    override val coroutineContext get() = lifecycleScope.coroutineContext

    override val destination get() = MainNavigator.Destination.MAP

    val viewModel: BrowseViewModel by activityViewModels()

    var mapView: MapView? = null
    var googleMap: GoogleMap? = null

    /** The map as the location and overlay helpers read it; set once the map is ready. */
    lateinit var mapAdapter: MapAdapter

    /** Holds the items as cluster items and draws them through [clusterRenderer]. */
    lateinit var clusterManagerAdapter: ClusterManagerAdapter

    /** Colours each item's marker by availability and animates the selected one. */
    lateinit var clusterRenderer: ClusterMarkerRenderer

    /** The dashed search-radius circle drawn over the map. */
    var overlay: BrowseMapOverlay? = null

    /** The store cards under the map, one card per store. */
    internal val adapter = MapItemAdapter()

    /** Every item loaded for the current location and filters, over all pages. */
    @JvmField
    val items = ArrayList<Item>()

    /** The page last requested; a reload starts again at 0. */
    @JvmField
    var page = 0

    fun getPage(): Int = page

    /** Set by a reload until its first page has arrived, so old markers are cleared once. */
    @JvmField
    var hasFetched = false

    /** Set while the list is being moved for a marker tap, so the next release keeps it shown. */
    var isReloading = false

    @JvmField
    var errorShown = false
    var errorState: UiAction? = null

    /** The centre of the last search. */
    @JvmField
    var currentLocation: LatLng2? = null

    /** The part of the map the camera shows, as of its last stop; null until the map is ready. */
    @JvmField
    var visibleBounds: LatLngBounds2? = null

    /** The id of the search-radius circle on the map, while one is drawn. */
    var radiusCircleId: String? = null

    /** Where the last search started. */
    val startLocation = Location("browse_map")

    /** The map's zoom level after the last camera move. */
    var scale = DEFAULT_ZOOM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.browse_map, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        overlay = view.findViewById(R.id.mapOverlay)
        findViewCached<RecyclerView>(R.id.itemList).apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = this@BrowseMapFragment.adapter
        }

        // Each page of items; a response without items counts as an empty page. A page delivered
        // before the map is ready is an earlier view's (the map's own reload follows when it is).
        val itemsObserver = MultiStateObserver(2, this)
        viewModel.errorStateLazy.value.observe(viewLifecycleOwner) { result ->
            if (::clusterRenderer.isInitialized) itemsObserver.onChanged(result ?: ArrayList<Item>())
        }
        EmptyAction.resetRequests.observe(viewLifecycleOwner) { event ->
            if (!event.handled) {
                event.handled = true
                (parentFragment as? BrowseFragment)?.resetFilter()
            }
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
        mapAdapter = GoogleMapWrapper(map, mapView)
        val clusterManager = ClusterManagerAdapter(requireContext(), map)
        clusterManagerAdapter = clusterManager
        clusterRenderer = ClusterRendererFactory(requireContext(), map, clusterManager)
            .createClusterMarkerRenderer(showAvailability = true) { ReadLastLocation(this).invoke() as Float }
        clusterManager.renderer = clusterRenderer
        clusterManager.setOnClusterClickListener { cluster -> ClusterClickHandler(this).invoke(cluster) as Boolean }
        clusterManager.setOnClusterItemClickListener { item -> SelectItemMarker(this).invoke(item) as Boolean }
        map.setOnMarkerClickListener(clusterManager)
        map.setOnCameraIdleListener {
            visibleBounds = mapAdapter.getVisibleBounds()
            RefreshMapOverlay(this).invoke()
            clusterManager.onCameraIdle()
        }
        map.setOnMyLocationButtonClickListener {
            MoveToGpsLocation(this).invoke()
            true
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
            LocationUpdateCoroutine(this@BrowseMapFragment).run()
            requestMapItems(page)
        }
    }

    /** Requests the page [page] of the items around the current location (the items observer asks for the next page this way). */
    fun fetchMapItems(page: Int) {
        lifecycleScope.launch { requestMapItems(page) }
    }

    suspend fun requestMapItems(page: Int) {
        val location = currentLocation ?: return
        viewModel.fetchMapItems(page, LatLngInfo(location.latitude, location.longitude), AppSettings2.getSelectedDistanceKm())
    }

    /** The device's position for "Your location", otherwise the position the user picked. */
    internal suspend fun searchLocation(): LatLngInfo {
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

    /** One cluster item per item (items without a location left out), one card per store. */
    fun submitItems(items: List<Item>) {
        val groups = items.groupBy { it.store.store_id }.values.toList()
        adapter.items.clear()
        adapter.items.addAll(groups)
        adapter.notifyDataSetChanged()

        if (!::clusterManagerAdapter.isInitialized) return
        ClearClusters(this).invoke()
        clusterManagerAdapter.addItems(items.filter { it.pickupLocation.latLngInfo != null }.map { ClusterItemImpl(it) })
        clusterManagerAdapter.cluster()
    }

    /**
     * Draws the search-radius circle (the chosen distance) around [center], in place of the one
     * drawn before, and zooms the camera out so the whole circle shows. Without a chosen distance
     * (the server's own radius applies) there is no circle to draw.
     */
    fun drawRadiusCircle(center: LatLng2) {
        val radiusKm = AppSettings2.getSelectedDistanceKm()
        if (radiusKm <= 0) return
        radiusCircleId?.let { mapAdapter.removeCircle(it) }
        val id = mapAdapter.addCircle(center, radiusKm * 1000, ContextCompat.getColor(requireContext(), R.color.primary_30))
        radiusCircleId = id
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(center.latitude, center.longitude), mapAdapter.getCircleZoom(id)))
    }

    fun moveCamera(location: MapLatLng?, animate: Boolean) {
        val map = googleMap ?: return
        val target = location ?: return
        val update = CameraUpdateFactory.newLatLngZoom(LatLng(target.latitude, target.longitude), scale)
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
            filterAnalyticsProperties()
        )
    }

    /**
     * Called with each page of items as it arrives: the visible part of the map is read again, so
     * the page's items are checked against what the map shows now.
     */
    class ItemsObserverCoroutine(private val fragment: BrowseMapFragment, completion: Continuation<*>?) :
        (CoroutineScope, Continuation<in Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
            if (fragment::mapAdapter.isInitialized) fragment.visibleBounds = fragment.mapAdapter.getVisibleBounds()
            return Unit
        }
    }

    /**
     * The button of the empty state shown for a filter or search without results: it asks the
     * map page to clear the filters ([resetRequests], which the page observes).
     */
    object EmptyAction : () -> Unit {
        val resetRequests = MutableLiveData<Event<Unit>>()

        override fun invoke() {
            resetRequests.value = Event(Unit)
        }
    }

    companion object {
        /** Unused int marker that the shared items observer reads. */
        const val NO_REQUEST = 0

        /** A full page from the server; fewer items means the last page. */
        const val PAGE_SIZE = 400
        const val DEFAULT_ZOOM = 13f

        /** The centre of a search: the device's position for "Your location", otherwise the picked place. */
        suspend fun getLocation(fragment: BrowseMapFragment): MapLatLng? =
            fragment.searchLocation().let { LatLng2(it.latitude, it.longitude) }

        /** The location the search starts from, to be set to the search's centre. */
        fun createStartLocation(fragment: BrowseMapFragment): Location = fragment.startLocation

        /** Moves the map back to the centre of the search (the GPS position for "Your location"). */
        fun centerOnSelectedLocation(fragment: BrowseMapFragment) {
            fragment.lifecycleScope.launch {
                fragment.currentLocation = GetLocationContinuation(fragment).getLocation()
                fragment.moveCamera(fragment.currentLocation, true)
            }
        }
    }
}
