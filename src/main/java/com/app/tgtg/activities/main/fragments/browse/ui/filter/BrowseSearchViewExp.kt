/*
 * Search bar for the browse map that inflates its binding into itself and wires click, focus,
 * editor-action and text-change handlers in init. The field is seeded from the saved filter text,
 * and the view starts active when that text is non-empty. setSearchActive switches the cancel
 * button, box background and elevation, and start icon between two states. Activating logs a
 * search-clicked event; deactivating clears focus and text and hides the keyboard.
 */
package com.app.tgtg.activities.main.fragments.browse.ui.filter

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.browsefilter.ClearSearchTextAction
import app.browsefilter.EditorActionHandler
import app.browsefilter.FocusChangeHandler
import app.browsefilter.SearchTextWatcher
import com.app.tgtg.R
import app.data.local.FilterDefaults
import app.databinding.DiscoverSearchViewBinding
import app.checkout.ClickDispatcher
import app.util.setOnSafeClickListener as attachClickListener

class BrowseSearchViewExp(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    val binding: DiscoverSearchViewBinding =
        DiscoverSearchViewBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Read from the field on every access, so it always reflects the current text.
     */
    val searchText: String get() = binding.searchText.text.toString()
    var onUpdateListener: ((String) -> Unit)? = null
    var clearFilterListener: (() -> Unit)? = null

    companion object {
        /** Read by the shared observer classes of app/filter/time; no other meaning. */
        const val CLASS_MARKER = 0

        const val DEFAULT_STATE = 0
    }

    init {
        attachClickListener(binding.clearSearchButton, ClearSearchTextAction(this))
        // Focus is cleared before the focus handler is attached, so this call does not reach it.
        binding.searchText.clearFocus()
        binding.searchText.onFocusChangeListener = FocusChangeHandler(this, 0)
        // Seeded before the text watcher is added below, so the initial text does not reach it.
        binding.searchText.setText(FilterDefaults.filters.searchText)
        binding.clearSearchButton.isVisible = searchText.isNotEmpty()
        // With seeded text this also logs the search-clicked event during construction.
        setSearchActive(searchText.isNotEmpty())
        binding.searchText.setOnEditorActionListener(EditorActionHandler(this, 0))
        binding.searchText.addTextChangedListener(SearchTextWatcher(this))
        binding.cancelButton.setOnClickListener(
            ClickDispatcher(
                5,
                this
            )
        )
    }

    fun setSearchActive(active: Boolean) {
        context.apply {
            if (active) {
                binding.cancelButton.isVisible = true
                with(binding.searchBox) {
                    setBackgroundResource(R.drawable.bg_filter_btn_focus)
                    elevation = 0f
                }
                binding.startIcon.setImageResource(R.drawable.ic_icons_other_search)
                // Logged on every activation, including the one from init.
                EventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.ACTION_SEARCH_CLICKED,
                    mapOf("Screen" to "Screen_Map")
                )
            } else {
                // Deactivating discards typed text; focus is cleared first.
                binding.searchText.apply {
                    clearFocus()
                    setText("")
                }
                binding.cancelButton.isVisible = false
                with(binding.searchBox) {
                    setBackgroundResource(R.drawable.bg_filter_btn)
                    elevation = 12f
                }
                binding.startIcon.setImageResource(R.drawable.ic_icons_other_search_gray)
                (getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }
}
