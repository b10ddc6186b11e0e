/*
 * Collapsible search box for the browse filters. Construction fills the field from
 * FilterDefaults.filters.searchText and wires the clear, focus, editor-action and text-change
 * listeners; setExpanded then switches between a wide focused field with the keyboard toggled and
 * a narrow 48dp button. Listener classes reach children through the same memoized findCachedView.
 */
package app.browsefilter

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import app.data.local.FilterDefaults
import app.util.HttpErrors
import app.util.dpToPx

class SearchFilterView(context: Context, val onUpdate: (SearchFilterView) -> Unit) : LinearLayout(context, null, 0) {

    private val viewCache = java.util.LinkedHashMap<Int, View>()

    private var expanded = false

    val isExpanded: Boolean
        get() = expanded

    init {
        inflate(context, R.layout.browse_search_filter_item, this)
        // The initial text is set before the text watcher is attached, so the clear button's
        // visibility is set by hand from the loaded text instead of by the watcher.
        HttpErrors.setOnClickAction(findCachedView(R.id.clearSearchButton) as ConstraintLayout, SearchClearClickListener(this))
        (findCachedView(R.id.searchText) as EditText).clearFocus()
        (findCachedView(R.id.searchText) as EditText).setOnFocusChangeListener(SearchFocusListener(this))
        (findCachedView(R.id.searchText) as EditText).setText(FilterDefaults.filters.searchText)
        (findCachedView(R.id.clearSearchButton) as ConstraintLayout).setVisibility(if (getSearchText().length > 0) 0 else 8)
        (findCachedView(R.id.searchText) as EditText).setOnEditorActionListener(SearchEditorActionListener(this))
        (findCachedView(R.id.searchText) as EditText).addTextChangedListener(SearchClearVisibilityWatcher(this))
    }

    fun findCachedView(id: Int) = viewCache.getOrPut(id) { findViewById(id) }

    fun getSearchText(): String {
        return (findCachedView(R.id.searchText) as EditText).getText().toString()
    }

    /**
     * Only this method changes expanded; expanding reloads the stored search text, replacing
     * whatever the field held.
     */
    fun setExpanded(value: Boolean) {
        expanded = value
        if (value) {
            (findCachedView(R.id.content) as ConstraintLayout).setVisibility(0)
            (findCachedView(R.id.closeIcon) as ImageButton).setVisibility(0)
            (findCachedView(R.id.searchText) as EditText).setText(FilterDefaults.filters.searchText)
            // Width is the full display width from system resources minus 60dp, with the current
            // height kept; e.g. if dpToPx(60) gives 180 on a 1080-pixel display, the box is 900
            // pixels wide.
            val layoutParams = LinearLayout.LayoutParams(Resources.getSystem().getDisplayMetrics().widthPixels - dpToPx(60), (findCachedView(R.id.search) as ConstraintLayout).getLayoutParams().height)
            (findCachedView(R.id.search) as ConstraintLayout).setLayoutParams(layoutParams)
            (findCachedView(R.id.searchText) as EditText).setFocusableInTouchMode(true)
            (findCachedView(R.id.searchText) as EditText).setFocusable(true)
            (findCachedView(R.id.searchText) as EditText).requestFocus()
            // "input_method" is Context.INPUT_METHOD_SERVICE; if no manager comes back the
            // keyboard step is skipped.
            val systemService = getContext().getSystemService("input_method") as InputMethodManager?
            if (systemService != null) {
                // 2 is SHOW_FORCED; a toggle shows the keyboard when hidden and hides it when
                // already shown.
                systemService.toggleSoftInput(2, 0)
            }
        } else {
            (findCachedView(R.id.content) as ConstraintLayout).setVisibility(8)
            (findCachedView(R.id.closeIcon) as ImageButton).setVisibility(8)
            val layoutParams = LinearLayout.LayoutParams(dpToPx(48), (findCachedView(R.id.search) as ConstraintLayout).getLayoutParams().height)
            (findCachedView(R.id.search) as ConstraintLayout).setLayoutParams(layoutParams)
        }
    }
}
