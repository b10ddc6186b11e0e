/*
 * Lets the user edit a search filter (hide sold-out, food categories, one dietary preference and a
 * collection time window) on a working copy held in the view model's filterState, then keep or
 * drop it on exit. onCreate builds the category and diet rows in code and wires each click to
 * change the copy and then call the matching update method. Each update method redraws its section
 * from a SearchFilter, so the rows never keep a selection of their own. Four view-model streams
 * feed the same redraw methods. Back, close and the positive button all exit through
 * finishWithResult, and only the positive path writes the copy back.
 */
package com.app.tgtg.activities.filter

import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.app.tgtg.R
import app.util.applyPadding
import app.util.setOnSafeClickListener as attachListener
import app.filter.time.CategoryItemView
import app.filter.time.DietPreferenceItemView
import app.filter.time.FilterViewModel
import app.filter.time.TimeIntervalBottomSheet
import app.filter.time.TimeIntervalSelectedListener
import app.insets.BaseInsetsActivity
import app.data.local.FilterDefaults
import app.model.DietaryPreference
import app.model.FoodCategory
import app.model.SearchFilter
import app.model.TimeRange
import observers.ConsumerObserver
import settings.AppSettings2
import app.util.addBottomMargin

class FilterActivity : BaseInsetsActivity() {

    /**
     * Obtained through viewModels(), so it outlives a configuration change and the working copy
     * stays in place across a rotation.
     */
    val viewModel: FilterViewModel by viewModels()

    /**
     * Assigned in onCreate before any listener or observer that calls updateCategoryOptions is
     * registered, so reading them there never meets an uninitialised property.
     */
    private lateinit var showAll: CategoryItemView
    private lateinit var meals: CategoryItemView
    private lateinit var bread: CategoryItemView
    private lateinit var groceries: CategoryItemView
    private lateinit var other: CategoryItemView

    /**
     * Diet rows behave as a single choice: selectDiet keeps at most one preference, and none is
     * checked whenever neither vegetarian nor vegan is present.
     */
    private lateinit var none: DietPreferenceItemView
    private lateinit var vegetarian: DietPreferenceItemView
    private lateinit var vegan: DietPreferenceItemView

    /**
     * Enabled from construction, so a back press always cancels and discards the edits made on the
     * copy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishWithResult(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.filter_view)

        // Registered without a lifecycle owner, which is why onDestroy removes it by hand.
        onBackPressedDispatcher.addCallback(backPressedCallback)

        // Edit a copy so that cancelling leaves the stored filter untouched. A recreated screen
        // keeps the copy already held by the view model; after a process restart it has none.
        if (savedInstanceState == null || lastNonConfigurationInstance == null) {
            viewModel.filterState = FilterDefaults.filters.duplicate()
        }

        // The checkbox is set before its listener is attached, so this first assignment does not
        // write back into the filter.
        updateHideSoldOut(viewModel.filterState)
        findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).setOnCheckedChangeListener { _, checked ->
            viewModel.filterState.showOnlyAvailable = checked
        }

        // Passes -1 in place of an icon. An empty category set stands for every category, so this
        // row is checked exactly when nothing else is.
        showAll = CategoryItemView(this, FoodCategory.SHOW_ALL, -1, viewModel.filterState.categories.isEmpty())
        showAll.attachListener {
            // Choosing show all works by emptying the set, because SHOW_ALL itself is never stored
            // in the filter.
            viewModel.filterState.categories.clear()
            updateCategoryOptions(viewModel.filterState)
        }

        meals = CategoryItemView(this, FoodCategory.MEAL, R.drawable.ic_filter_meals,
                                 viewModel.filterState.categories.contains(FoodCategory.MEAL))
        meals.attachListener {
            toggleCategory(meals)
        }

        bread = CategoryItemView(this, FoodCategory.BAKED_GOODS, R.drawable.ic_filter_croissant,
                                 viewModel.filterState.categories.contains(FoodCategory.BAKED_GOODS))
        bread.attachListener {
            toggleCategory(bread)
        }

        groceries = CategoryItemView(this, FoodCategory.GROCERIES, R.drawable.ic_filter_groceries,
                                     viewModel.filterState.categories.contains(FoodCategory.GROCERIES))
        groceries.attachListener {
            toggleCategory(groceries)
        }

        other = CategoryItemView(this, FoodCategory.OTHER, R.drawable.ic_filter_other,
                                 viewModel.filterState.categories.contains(FoodCategory.OTHER))
        other.attachListener {
            toggleCategory(other)
        }

        // The order of these addView calls is the order of the rows on screen.
        findViewById<LinearLayout>(R.id.categoryContent).apply {
            addView(showAll)
            addView(meals)
            addView(bread)
            addView(groceries)
            addView(other)
        }

        // Checked when neither vegetarian nor vegan is present, so any other stored preference
        // still leaves this row checked.
        none = DietPreferenceItemView(this, R.string.filter_item_diet_preferences_default, -1, !viewModel.filterState.preferences.contains(DietaryPreference.VEGETARIAN) && !viewModel.filterState.preferences.contains(DietaryPreference.VEGAN))
        none.attachListener {
            selectDiet(null)
        }

        vegetarian = DietPreferenceItemView(this, R.string.generic_preference_vegetarian, R.drawable.ic_filter_vegetarian, viewModel.filterState.preferences.contains(DietaryPreference.VEGETARIAN))
        vegetarian.attachListener {
            selectDiet(DietaryPreference.VEGETARIAN)
        }

        vegan = DietPreferenceItemView(this, R.string.generic_preference_vegan, R.drawable.ic_filter_vegan, viewModel.filterState.preferences.contains(DietaryPreference.VEGAN))
        vegan.attachListener {
            selectDiet(DietaryPreference.VEGAN)
        }

        findViewById<LinearLayout>(R.id.dietPreferenceContent).apply {
            addView(none)
            addView(vegetarian)
            addView(vegan)
        }

        updateCollectionTime(viewModel.filterState)
        findViewById<TextView>(R.id.collectionTimeFrame).attachListener {
            // The sheet starts at the current window; a saved choice comes back through
            // TimeIntervalSelectedListener, which updates the filter and redraws the row.
            val filterState = viewModel.filterState
            // Times go to the sheet as minutes since midnight: a window of 17:30 to 21:00 becomes
            // 1050 to 1260.
            TimeIntervalBottomSheet(
                this,
                TimeRange(filterState.fromHour * 60 + filterState.fromMinute, filterState.toHour * 60 + filterState.toMinute, DateFormat.is24HourFormat(this)),
                TimeIntervalSelectedListener(this)
            ).show()
        }
        // Resets the window to 0:00 through 24:00, which is 0 and 1440 minutes, the pair
        // updateCollectionTime treats as unlimited and for which it hides this icon.
        findViewById<ImageView>(R.id.clearCollectionTime).attachListener {
            viewModel.filterState.fromHour = 0
            viewModel.filterState.fromMinute = 0
            viewModel.filterState.toHour = 24
            viewModel.filterState.toMinute = 0
            updateCollectionTime(viewModel.filterState)
        }

        // Each of these four streams redraws one section. Its value is cast to SearchFilter, so a
        // value of any other type throws ClassCastException.
        viewModel.loadingLiveData.value.observe(this) { filters ->
            updateHideSoldOut(filters as SearchFilter)
        }

        viewModel.resultsLiveData.value.observe(this) { filters ->
            updateCategoryOptions(filters as SearchFilter)
        }

        viewModel.countLiveData.value.observe(this) { filters ->
            updateDietOptions(filters as SearchFilter)
        }

        viewModel.errorsLiveData.value.observe(this) { filters ->
            updateCollectionTime(filters as SearchFilter)
        }

        // Window insets become top padding on the toolbar and a bottom margin on the positive
        // button. The observer is also handed to addDisposable alongside its subscription.
        val insetsObservable = requireMarginEmitter()
        val insetsObserver = ConsumerObserver<BaseInsetsActivity.Margins> { insets ->
            findViewById<LinearLayout>(R.id.toolbar).applyPadding(top = insets.rawTop)
            findViewById<Button>(R.id.btnPositive).addBottomMargin(insets.bottomOffset)
        }
        insetsObservable.subscribe(insetsObserver)
        addDisposable(insetsObserver)

        findViewById<Button>(R.id.btnPositive).attachListener {
            finishWithResult(true)
        }
        // Swaps in a fresh SearchFilter(false) and redraws all four sections. The stored filter
        // stays unchanged unless the positive button is pressed afterwards.
        findViewById<TextView>(R.id.clearButton).attachListener {
            viewModel.filterState = SearchFilter(false)
            updateHideSoldOut(viewModel.filterState)
            updateCategoryOptions(viewModel.filterState)
            updateDietOptions(viewModel.filterState)
            updateCollectionTime(viewModel.filterState)
        }
        findViewById<ImageButton>(R.id.closeButton).attachListener {
            finishWithResult(false)
        }

        EventTrackingManager.trackEvent(AnalyticsAction.SCREEN_FILTER)
    }

    /**
     * The back callback is removed before the superclass tears the activity down.
     */
    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    /**
     * Works as a set toggle. Starting from an empty set, a tap on meals gives {MEAL} and unchecks
     * show all, and a second tap empties the set and checks show all again.
     */
    fun toggleCategory(option: CategoryItemView) {
        if (option.category in viewModel.filterState.categories) {
            viewModel.filterState.categories.remove(option.category)
        } else {
            viewModel.filterState.categories.add(option.category)
        }
        updateCategoryOptions(viewModel.filterState)
    }

    /**
     * Clearing the set before adding keeps at most one preference. A null argument leaves the set
     * empty, which means no preference.
     */
    fun selectDiet(diet: DietaryPreference?) {
        viewModel.filterState.preferences.clear()
        diet?.let {
            viewModel.filterState.preferences.add(it)
        }
        updateDietOptions(viewModel.filterState)
    }

    private fun updateCategoryOptions(filterState: SearchFilter) {
        showAll.updateChecked(filterState.categories.isEmpty())
        meals.updateChecked(filterState.categories.contains(FoodCategory.MEAL))
        bread.updateChecked(filterState.categories.contains(FoodCategory.BAKED_GOODS))
        groceries.updateChecked(filterState.categories.contains(FoodCategory.GROCERIES))
        other.updateChecked(filterState.categories.contains(FoodCategory.OTHER))
    }

    private fun updateDietOptions(filterState: SearchFilter) {
        none.updateChecked((!filterState.preferences.contains(DietaryPreference.VEGETARIAN)) && (!filterState.preferences.contains(DietaryPreference.VEGAN)))
        vegetarian.updateChecked(filterState.preferences.contains(DietaryPreference.VEGETARIAN))
        vegan.updateChecked(filterState.preferences.contains(DietaryPreference.VEGAN))
    }

    /**
     * Compares whole minutes. For example, 17:30 to 21:00 gives 1050 and 1260 and is shown through
     * formatRange with the clear icon visible, while exactly 0 and 1440 show the default text and
     * hide the icon.
     */
    fun updateCollectionTime(filterState: SearchFilter) {
        val fromTime = filterState.fromHour * 60 + filterState.fromMinute
        val toTime = filterState.toHour * 60 + filterState.toMinute
        if (fromTime == 0 && toTime == 1440) {
            findViewById<TextView>(R.id.collectionTime).text = resources.getString(R.string.filter_collection_time_default)
            findViewById<ImageView>(R.id.clearCollectionTime).isVisible = false
        } else {
            findViewById<TextView>(R.id.collectionTime).text = TimeRange(fromTime, toTime, DateFormat.is24HourFormat(this)).formatRange()
            findViewById<ImageView>(R.id.clearCollectionTime).isVisible = true
        }
    }

    private fun updateHideSoldOut(filterState: SearchFilter) {
        findViewById<AppCompatCheckBox>(R.id.cbHideSoldOut).isChecked = filterState.showOnlyAvailable
    }

    /**
     * The browsePageContext key is written on both paths, whether the filter is saved or not.
     */
    private fun finishWithResult(save: Boolean) {
        AppSettings2.settings.edit().putString("browsePageContext", "BROWSE_SEARCH").apply()
        val intent = Intent()
        if (save) {
            // Assigns the view model's SearchFilter object itself, so FilterDefaults.filters and
            // the working copy are now the same instance.
            FilterDefaults.filters = viewModel.filterState
            storage.AppSettings.saveFilter(viewModel.filterState)
            setResult(RESULT_OK, intent)
        } else {
            setResult(RESULT_CANCELED, intent)
        }
        finish()
        // overridePendingTransition is deprecated on newer Android versions, so the warning is
        // suppressed. It runs after finish() so that the closing transition slides the screen
        // down.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.stay, R.anim.slide_out_from_top_to_bottom)
    }

    companion object {
        /** Read by the shared observer classes of app/filter/time; no other meaning. */
        const val DEFAULT_INDEX = 0
    }
}
