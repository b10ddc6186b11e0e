package app.locationpicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import app.listeners.SheetLayoutListener
import app.locale.isUsCountry
import app.map.LatLng2
import app.map.MapAdapter
import app.map2.GoogleMapWrapper.Companion.toLatLngBounds
import com.app.tgtg.R
import com.app.tgtg.activities.locationpicker.LocationPickerOverlay
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.mapService.response.SearchLocationResponse
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.slider.Slider

/**
 * The location picker's view (layout location_picker_view): the map with the picked point in the
 * middle and, in a bottom sheet, the place search with its results, the "use my location" button,
 * the distance slider and the button that keeps the marked point. [LocationPermissionFragment]
 * shows it and does the permission, saving and closing work; [viewFragment] is that fragment.
 */
class LocationPickerFragment @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : CoordinatorLayout(context, attrs) {

    lateinit var viewFragment: LocationPermissionFragment

    /** Set by [MapReadyCallback] once the map is delivered. */
    lateinit var mapAdapter: MapAdapter

    /** Set once the map is attached and refreshed; nothing is drawn on the map before. */
    var mapReady = false

    val isReady: Boolean get() = mapReady

    val mapView: MapView get() = findViewById(R.id.mapView)

    /** The search sheet's behaviour; [bottomSheet] and [sheetBehavior] are the same object. */
    @JvmField var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    @JvmField var bottomSheet: BottomSheetBehavior<View>? = null
    val sheetBehavior: BottomSheetBehavior<View>? get() = bottomSheetBehavior

    /** True until the sheet's first layout has set its peek height (see SheetLayoutListener). */
    @JvmField var awaitingLayout = true

    @JvmField var keyboardVisible = false

    /** The marker's y when the last reposition ran. */
    @JvmField var lastMarkerY = 0f

    /** The id of the (transparent) circle of the chosen distance on the map, used to zoom to it. */
    var distanceCircleId: String? = null

    /** The chosen distance in kilometres. */
    var selectedDistance = 0.0

    var locationsAdapter: LocationsAdapter? = null

    /** Set while the results list shows its hint because the last search found nothing. */
    var hasEmptyResult = false

    /** Set when the map was moved to a search result, so the pick counts as a search. */
    var pickedFromSearch = false

    /** Set when the map was moved to the device position, so the pick counts as GPS. */
    var pickedFromGps = false

    val searchText: String get() = findViewById<EditText>(R.id.searchField).text.toString()

    /** The area the map shows now. */
    val bounds: LatLngBounds get() = mapAdapter.getVisibleBounds().toLatLngBounds()

    override fun onFinishInflate() {
        super.onFinishInflate()
        val sheet = findViewById<View>(R.id.searchBottomView)
        bottomSheetBehavior = BottomSheetBehavior.from(sheet)
        bottomSheet = bottomSheetBehavior
        sheet.viewTreeObserver.addOnGlobalLayoutListener(SheetLayoutListener(this, 1))
        viewTreeObserver.addOnGlobalLayoutListener(KeyboardLayoutListener(this))
        findViewById<ImageView>(R.id.marker).viewTreeObserver.addOnGlobalLayoutListener(MarkerLayoutListener(this))

        val searchField = findViewById<EditText>(R.id.searchField)
        searchField.doAfterTextChanged { text ->
            TargetConsumer(0, this).accept(text)
            viewFragment.viewModel.searchLocation(text?.toString().orEmpty())
        }
        searchField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
        searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
                true
            } else false
        }

        findViewById<ListView>(R.id.locationList).onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                locationsAdapter?.getItem(position)?.let(::moveToSearchResult)
            }

        findViewById<Button>(R.id.tvUseCurrentLocationBtn).setOnClickListener {
            LocationConsumer(this, 1).accept(null)
        }
        findViewById<Button>(R.id.btnUseMarkedLocation).setOnClickListener {
            viewFragment.saveMarkedLocation()
        }
        findViewById<View>(R.id.ibBack).setOnClickListener { ViewFragmentCloser(this).invoke() }

        val slider = findViewById<Slider>(R.id.distanceSlider)
        slider.addOnChangeListener(DistanceSliderListener2(this))
        slider.addOnSliderTouchListener(DistanceSliderListener(this))
    }

    /**
     * Shows [distanceKm] on the slider (in miles in the US) and dims the map outside it; called
     * once the map is ready.
     */
    fun showDistance(distanceKm: Double) {
        selectedDistance = distanceKm
        val slider = findViewById<Slider>(R.id.distanceSlider)
        if (isUsCountry()) slider.valueTo = MAX_MILES.toFloat()
        val shown = if (isUsCountry()) distanceKm / KM_PER_MILE else distanceKm
        slider.value = Math.round(shown).toFloat().coerceIn(slider.valueFrom, slider.valueTo)
        findViewById<TextView>(R.id.distanceLabel).text = formatDistance(slider.value.toInt())
        LocationConsumer(this, 0).accept(null)
        findViewById<LocationPickerOverlay>(R.id.locationOverLay).updateDistance(distanceKm * 1000)
    }

    /** Puts a marker on the map for each of [locations], replacing those shown before. */
    fun setMarkerOnMap(locations: List<LatLngInfo>) {
        if (!mapReady) return
        mapAdapter.clear()
        // clear() also took the distance circle away.
        distanceCircleId = null
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_map_marker_green) ?: return
        locations.forEach { mapAdapter.addMarker(it, icon) }
    }

    /** Moves the map to a place picked from the search results and closes the sheet. */
    fun moveToSearchResult(location: SearchLocationResponse.Location) {
        val target = location.location?.let { LatLng2(it.latitude, it.longitude) }
            ?: LatLng2(location.latitude, location.longitude)
        hideKeyboard()
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        moveTo(target)
        pickedFromSearch = true
        pickedFromGps = false
    }

    /** Moves the camera to [target] with the chosen distance in view and enables the marker. */
    fun moveTo(target: LatLng2) {
        if (!mapReady) return
        findViewById<LocationPickerOverlay>(R.id.locationOverLay).show()
        val zoom = distanceCircleId?.let(mapAdapter::zoomLevelForCircle) ?: DEFAULT_ZOOM
        mapAdapter.animateCamera(target, zoom, OverlayResetAction(this), OverlayResetAction(this))
        resetMarker()
        setTextOnBtnUseMarkedLocation(R.string.location_picker_use_marked_location)
    }

    fun showHint(show: Boolean) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<TextView>(R.id.tvHint).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showList(show: Boolean) {
        findViewById<ProgressBar>(R.id.progress).visibility = View.GONE
        findViewById<ListView>(R.id.locationList).visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setHintForList(@StringRes text: Int) {
        findViewById<TextView>(R.id.tvHint).setText(text)
    }

    /** Shows the marker and its shadow and lets the marked point be used. */
    fun resetMarker() {
        findViewById<ImageView>(R.id.marker).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.shadowMarker).visibility = View.VISIBLE
        setMarkerEnabled(true)
    }

    fun setTextOnBtnUseMarkedLocation(@StringRes text: Int) {
        findViewById<Button>(R.id.btnUseMarkedLocation).setText(text)
    }

    /** A disabled marker is faded and its point can't be used yet. */
    fun setMarkerEnabled(enabled: Boolean) {
        findViewById<ImageView>(R.id.marker).alpha = if (enabled) 1f else DISABLED_ALPHA
        findViewById<Button>(R.id.btnUseMarkedLocation).isEnabled = enabled
    }

    /** The keyboard came up: the sheet opens fully for the search results. */
    fun onKeyboardShown() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /** The keyboard went away: without search text the sheet goes back down. */
    fun onKeyboardHidden() {
        if (searchText.isEmpty()) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /** The marker moved down (the sheet grew): the dimmed circle is centred on it again. */
    fun updateMarkerPosition() {
        lastMarkerY = findViewById<ImageView>(R.id.marker).y
        val peek = bottomSheetBehavior?.peekHeight ?: return
        findViewById<LocationPickerOverlay>(R.id.locationOverLay).setOffset(peek)
    }

    fun hideKeyboard() {
        val field = findViewById<EditText>(R.id.searchField)
        field.clearFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(field.windowToken, 0)
    }

    fun findCachedViewById(id: Int): View? = findViewById(id)

    fun findViewCached(id: Int): View? = findViewById(id)

    fun findCachedView(id: Int): View? = findViewById(id)

    /** The search results: one row per place, its name (and country code when known). */
    class LocationsAdapter(
        context: Context,
        locations: List<SearchLocationResponse.Location>
    ) : ArrayAdapter<SearchLocationResponse.Location>(context, android.R.layout.simple_list_item_1, locations) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            val location = getItem(position)
            view.text = listOfNotNull(location?.name, location?.countryCode).joinToString(", ")
            return view
        }
    }

    companion object {
        const val KM_PER_MILE = 1.609344
        const val MAX_MILES = 20
        const val DEFAULT_ZOOM = 12f
        const val DISABLED_ALPHA = 0.4f

        /** The slider's distance as shown: miles in the US, else kilometres. */
        @JvmStatic
        fun formatDistance(distance: Int): String = if (isUsCountry()) "$distance mi" else "$distance km"
    }
}
