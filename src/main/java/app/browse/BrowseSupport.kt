package app.browse

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.data.local.FilterDefaults
import app.insets.InsetsConsumerAdapter
import app.main.MainPresenter
import com.app.tgtg.activities.main.fragments.browse.ui.filter.BrowseSearchViewExp
import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView
import com.app.tgtg.customview.DiscoverLocationView

/** Shows the stored location name and search radius again. */
fun DiscoverLocationView.refresh() = loadUserLocation()

fun DiscoverLocationView.setOnChangeLocation(listener: () -> Unit) {
    onChangeLocation = listener
}

/** [listener] gets the delay in ms after which the list should reload. */
fun FilterListView.setOnFilterChanged(listener: (Long) -> Unit) {
    onFilterChanged = listener
}

fun FilterListView.setOnOpenFilter(listener: () -> Unit) {
    onOpenFilter = listener
}

fun FilterListView.setOnClearFilter(listener: () -> Unit) {
    onClearFilter = listener
}

fun BrowseSearchViewExp.setOnUpdateListener(listener: (String) -> Unit) {
    onUpdateListener = listener
}

fun BrowseSearchViewExp.setClearFilterListener(listener: () -> Unit) {
    clearFilterListener = listener
}

/** The current filter as the properties of the browse list's and map's screen views. */
fun filterAnalyticsProperties(): Map<String, Any?> = mapOf(
    "Has_Search" to FilterDefaults.filters.hasSearchText(),
    "Has_Time_Filter" to FilterDefaults.filters.hasTimeFilter(),
    "Selected_Category" to FilterDefaults.filters.categories,
    "Hide_Sold_Out" to FilterDefaults.filters.showOnlyAvailable,
    "Selected_DietType" to FilterDefaults.filters.preferences,
)

/** Opens the location picker (its result comes back under request code 1212). */
fun MainPresenter.openLocationPicker() = navigator.showLocationPicker()

/** Opens the filter screen with a copy of the current filter (result under request code 654). */
fun MainPresenter.openFilters() = navigator.showFilters(FilterDefaults.filters)

/**
 * Each change of the main screen's banner state subscribes the fragment's bottom padding to the
 * window insets again, so the padding follows the banner height; each subscription lives until the
 * next change or until the fragment's view is destroyed.
 */
class BannerInsetsObserver(private val fragment: BrowseFragment) : Observer<Boolean> {
    private var disposePrevious: (() -> Unit)? = null

    override fun onChanged(value: Boolean) {
        disposePrevious?.invoke()
        val activity = fragment.mainActivity
        val subscription = activity.observeMargins().subscribe(InsetsConsumerAdapter(3, BottomPaddingListener(fragment)))
        disposePrevious = { subscription.dispose() }
        fragment.viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = subscription.dispose()
        })
    }
}
