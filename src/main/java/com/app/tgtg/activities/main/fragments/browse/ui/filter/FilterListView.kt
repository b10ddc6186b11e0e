/*
 * Shows the active search filter as a horizontal row of chips and rebuilds that row from the
 * shared FilterDefaults.filters state whenever refreshItems is called. The list always starts with
 * an open-filter action. It then adds chips for each active setting, each of which can remove its
 * setting, followed by "try" suggestions for settings not yet chosen and, when anything is
 * filtered, a clear-all chip. Chip actions change FilterDefaults.filters and persist it through
 * AppSettings.saveFilter. Apart from applySearchText, which calls onFilterChanged, they neither
 * rebuild the row nor notify the callbacks, so the host must call refreshItems or updateFilters
 * again.
 */
package com.app.tgtg.activities.main.fragments.browse.ui.filter

import android.app.Activity
import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.InputMethodManager
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import com.app.tgtg.activities.main.fragments.browse.adapters.FilterListAdapter
import app.browsefilter.FilterListItem
import app.browsefilter.FilterListSelectionListener
import app.browsefilter.HiltFilterListView
import app.browsefilter.SearchFilterView
import app.data.local.FilterDefaults
import app.model.DietaryPreference
import app.model.FoodCategory
import app.model.SearchFilter
import app.model.TimeRange
import app.util.FeatureExperiments
import androidx.recyclerview.widget.LinearLayoutManager
import storage.AppSettings

class FilterListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : HiltFilterListView(context, attrs, 0) {

    /**
     * Must be assigned before the first refreshItems call, which reads it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var experimentManager: FeatureExperiments

    init {
        // refreshItems casts the adapter back to FilterListAdapter, so assigning an adapter of
        // another type would make every refresh throw ClassCastException.
        this.adapter = FilterListAdapter(FilterListSelectionListener(this))
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * Invoked by the first chip, which refreshItems always puts at position 0.
     */
    var onOpenFilter: (() -> Unit)? = null
    /**
     * applySearchText always passes 0L here, and only when the search text actually changed.
     */
    var onFilterChanged: ((Long) -> Unit)? = null
    /**
     * Used by both the bucket-title chip and the clear-all chip.
     */
    var onClearFilter: (() -> Unit)? = null

    /**
     * Replaced by a new list on every refresh and then handed to the adapter as its items.
     */
    var items: ArrayList<FilterListItem> = ArrayList()

    /**
     * Hides the keyboard first. A changed text is stored, saved and reported through
     * onFilterChanged without a local rebuild. An unchanged text only rebuilds the full chip row,
     * so entering "pizza" a second time causes no save and no callback.
     */
    fun applySearchText(text: String) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        if (imm != null && context is Activity) {
            // If nothing has focus, currentFocus is null and a null window token is passed.
            imm.hideSoftInputFromWindow((context as Activity).currentFocus?.windowToken, 0)
        }

        if (text != FilterDefaults.filters.searchText) {
            FilterDefaults.filters.searchText = text
            AppSettings.saveFilter(FilterDefaults.filters)
            onFilterChanged?.invoke(0L)
        } else {
            refreshItems(false)
        }
    }

    /**
     * When searchOnly is true the row holds just the open-filter action and, if the experiment is
     * off, the search toggle; every filter, suggestion and clear-all chip is left out.
     */
    fun refreshItems(searchOnly: Boolean) {
        items = arrayListOf(
            FilterListItem.ActionOnlyItem { onOpenFilter?.invoke() },
        )

        // The search toggle exists only while isMtEnabled() is false. Tapping it on an expanded
        // search view applies that view's text; tapping it on a collapsed one rebuilds the row in
        // search-only mode.
        if (!experimentManager.isMtEnabled()) {
            items.add(FilterListItem.ToggleItem { view ->
                if (view is SearchFilterView && view.isExpanded) {
                    applySearchText(view.getSearchText())
                } else if (view is SearchFilterView) {
                    refreshItems(true)
                }
            })
        }

        if (!searchOnly) {
            // Shown under the same experiment condition as the toggle, and only when search text
            // is set; the text is substituted into the label string.
            if (!experimentManager.isMtEnabled() && FilterDefaults.filters.hasSearchText()) {
                items.add(
                    FilterListItem.LabeledActionItem(
                        resources.getString(R.string.browse_filter_search)
                            .format(FilterDefaults.filters.searchText),
                        ClearSearchAction
                    )
                )
            }

            // The remove and suggestion actions below keep this object, change its collections and
            // then assign them back to FilterDefaults.filters before saving.
            val f = FilterDefaults.filters

            // Inside a bucket only the bucket's title is shown as a removable filter
            if (AppSettings.settings.getString("browsePageContext", null).equals("BROWSE_BUCKET", false)) {
                items.add(
                    FilterListItem.LabeledActionItem(
                        f.bucketTitleName,
                        { onClearFilter?.invoke() }
                    )
                )
            } else {
                // HideSoldOutOffAction turns the flag off again when this chip is tapped.
                if (f.showOnlyAvailable) {
                    items.add(
                        FilterListItem.LabeledActionItem(
                            resources.getString(R.string.filter_hide_sold_out_header),
                            HideSoldOutOffAction
                        )
                    )
                }

                // Adds one chip per selected category, in the collection's iteration order, and
                // each chip removes only its own category.
                if (f.categories.size > 0) {
                    for (category in f.categories) {
                        items.add(
                            FilterListItem.LabeledActionItem(
                                resources.getString(category.nameRes),
                                RemoveCategoryAction(f, category)
                            )
                        )
                    }
                }

                if (f.preferences.size > 0) {
                    for (preference in f.preferences) {
                        items.add(
                            FilterListItem.LabeledActionItem(
                                resources.getString(preference.labelResId),
                                RemovePreferenceAction(f, preference)
                            )
                        )
                    }
                }

                // Both ends are converted to minutes since midnight, so 18:30–21:00 becomes
                // TimeRange(1110, 1260, …), formatted in the device's 12- or 24-hour style.
                if (f.hasTimeFilter()) {
                    val is24HourFormat = DateFormat.is24HourFormat(context)
                    val fromTime = TimeRange(f.fromHour * 60 + f.fromMinute, f.toHour * 60 + f.toMinute, is24HourFormat)
                    items.add(
                        FilterListItem.LabeledActionItem(
                            fromTime.formatRange(),
                            ResetTimeAction
                        )
                    )
                }

                // This suggestion appears exactly when the hide-sold-out chip above does not, so
                // one of the two is always present outside bucket mode.
                if (!f.showOnlyAvailable) items.add(
                    FilterListItem.TextActionItem(
                        resources.getString(R.string.browse_filter_try_prefix).format(
                            resources.getString(R.string.filter_item_title_hide_sold_out)
                        ),
                        {
                            logFilterPreviewClick(this@FilterListView, "Hide_Soldout")
                            FilterDefaults.filters.showOnlyAvailable = true
                            AppSettings.saveFilter(FilterDefaults.filters)
                        }
                    )
                )


                // The meal suggestion appears only while MEAL is not selected; tapping it adds
                // MEAL to the existing categories.
                if (!f.categories.contains(FoodCategory.MEAL)) {
                    items.add(
                        FilterListItem.TextActionItem(
                            resources.getString(R.string.browse_filter_try_prefix)
                                .format(resources.getString(R.string.generic_category_meals)),
                            {
                                logFilterPreviewClick(this@FilterListView, "Meals")
                                f.categories.add(FoodCategory.MEAL)
                                FilterDefaults.filters.categories = f.categories
                                AppSettings.saveFilter(FilterDefaults.filters)
                            }
                        )
                    )
                }

                // Works the same way as the meal suggestion, but for BAKED_GOODS.
                if (!f.categories.contains(FoodCategory.BAKED_GOODS)) {
                    items.add(
                        FilterListItem.TextActionItem(
                            resources.getString(R.string.browse_filter_try_prefix)
                                .format(resources.getString(R.string.generic_category_baked_goods)),
                            {
                                logFilterPreviewClick(this@FilterListView, "Bread_Pastry")
                                f.categories.add(FoodCategory.BAKED_GOODS)
                                FilterDefaults.filters.categories = f.categories
                                AppSettings.saveFilter(FilterDefaults.filters)
                            }
                        )
                    )
                }

                // Unlike the category suggestions, this one clears every chosen preference before
                // adding VEGETARIAN, so it replaces the selection rather than adding to it.
                if (!f.preferences.contains(DietaryPreference.VEGETARIAN)) {
                    items.add(
                        FilterListItem.TextActionItem(
                            resources.getString(R.string.browse_filter_try_prefix)
                                .format(resources.getString(R.string.generic_preference_vegetarian)),
                            {
                                logFilterPreviewClick(this@FilterListView, "Vegetarian")
                                f.preferences.clear()
                                f.preferences.add(DietaryPreference.VEGETARIAN)
                                FilterDefaults.filters.preferences = f.preferences
                                AppSettings.saveFilter(FilterDefaults.filters)
                            }
                        )
                    )
                }
            }

            // Checked outside the bucket branch, so clear-all can appear next to the bucket chip
            // as well.
            if (FilterDefaults.filters.isFiltered() ||
                FilterDefaults.filters.hasSearchText()
            ) {
                items.add(
                    FilterListItem.TitledItem(
                        resources.getString(R.string.browse_filter_clear_all),
                        { onClearFilter?.invoke() }
                    )
                )
            }
        }

        (adapter as FilterListAdapter).items = items
        (adapter as FilterListAdapter).notifyDataSetChanged()
    }

    /** The search view's text, applied as the search filter (see [applySearchText]). */
    fun applyFilter(text: String) = applySearchText(text)

    /** Rebuilds the chips after the filter changed elsewhere, e.g. on the filter screen. */
    fun updateFilters(searchOnly: Boolean) = refreshItems(searchOnly)

    /**
     * Returns 0 while no adapter is attached.
     */
    fun getItemCount(): Int {
        return adapter?.itemCount ?: 0
    }

    /**
     * Each action object only changes and saves the filter. Refreshing the visible chips is left
     * to whoever observes that change.
     */
    private object ClearSearchAction : (View) -> Unit {
        override fun invoke(item: View) {
            FilterDefaults.filters.searchText = ""
            AppSettings.saveFilter(FilterDefaults.filters)
        }
    }

    /**
     * Removes the hide-sold-out setting, after which the next refresh offers it again as a
     * suggestion.
     */
    private object HideSoldOutOffAction : (View) -> Unit {
        override fun invoke(item: View) {
            FilterDefaults.filters.showOnlyAvailable = false
            AppSettings.saveFilter(FilterDefaults.filters)
        }
    }

    /**
     * Keeps the filter object captured at refresh time, so if the shared filter changed since
     * then, assigning its categories back can overwrite them.
     */
    private class RemoveCategoryAction(
        private val filter: SearchFilter,
        private val category: FoodCategory
    ) : (View) -> Unit {
        override fun invoke(item: View) {
            filter.categories.remove(category)
            FilterDefaults.filters.categories = filter.categories
            AppSettings.saveFilter(FilterDefaults.filters)
        }
    }

    /**
     * Works like RemoveCategoryAction, but on the preferences collection.
     */
    private class RemovePreferenceAction(
        private val filter: SearchFilter,
        private val preference: DietaryPreference
    ) : (View) -> Unit {
        override fun invoke(item: View) {
            filter.preferences.remove(preference)
            FilterDefaults.filters.preferences = filter.preferences
            AppSettings.saveFilter(FilterDefaults.filters)
        }
    }


    /**
     * Restores the full-day range 0:00–24:00 (0 to 1440 minutes).
     */
    private object ResetTimeAction : (View) -> Unit {
        override fun invoke(item: View) {
            FilterDefaults.filters.fromHour = 0
            FilterDefaults.filters.fromMinute = 0
            FilterDefaults.filters.toHour = 24
            FilterDefaults.filters.toMinute = 0
            AppSettings.saveFilter(FilterDefaults.filters)
        }
    }

    companion object {
        const val defaultPosition = 0
        /**
         * Sends the preview-click event with a "Type" attribute naming the tapped suggestion, for
         * example "Meals" or "Vegetarian".
         */
        private fun logFilterPreviewClick(view: FilterListView, type : String) {
            EventTrackingManager.trackEventWithAttribute(
                AnalyticsAction.ACTION_FILTER_PREVIEW_CLICKED,
                "Type",
                type
            )
        }
    }
}
