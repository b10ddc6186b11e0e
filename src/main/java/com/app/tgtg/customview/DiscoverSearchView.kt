/*
 * Wraps a search box whose focus, text and cancel button switch it between an active and an idle
 * look. The binding is inflated in its property initializer, before the init block. The init block
 * wires the focus, editor-action, text and click listeners, but only when attributes are supplied.
 * Finishing an edit with "done" reaches handleEditorAction, which stores the query in
 * FilterDefaults and, in mode 0, scrolls the hosting DiscoverFragment's list to the top. Cancel
 * calls setSearchActive(false).
 */
package com.app.tgtg.customview

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import app.data.local.FilterDefaults
import app.databinding.DiscoverSearchViewBinding
import app.discover3.DiscoverFragment
import enums.EnumOrdinals
import app.util.setOnSafeClickListener
import app.ui.ClearButtonTextWatcher
import app.ui.SearchClearClickHandler
import app.ui.SearchEditorActionListener
import views.ViewFinder

class DiscoverSearchView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0), LifecycleOwner {

    val lifecycleRegistry = LifecycleRegistry(this)
    val binding: DiscoverSearchViewBinding = DiscoverSearchViewBinding.inflate(LayoutInflater.from(context), this)
    var searchMode: Int = 1

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Moving to DESTROYED on detach makes LiveData remove any observers registered with this
        // view as owner.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    init {
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.DiscoverSearchView, 0, 0)
            searchMode = EnumOrdinals.values(2)[typedArray.getInt(0, 0)]
            typedArray.recycle()

            binding.apply {
                setSearchBoxFocused(this.searchBox, false)
                this.searchText.clearFocus()
                this.searchText.setOnFocusChangeListener { _, hasFocus ->
                    setSearchBoxFocused(this.searchBox, hasFocus)
                }
                this.searchText.setOnEditorActionListener(SearchEditorActionListener(this@DiscoverSearchView))
                this.searchText.addTextChangedListener(ClearButtonTextWatcher(this))
                this.clearSearchButton.visibility = if (getSearchText().isNotEmpty()) VISIBLE else GONE
                this.clearSearchButton.setOnSafeClickListener(SearchClearClickHandler(this@DiscoverSearchView, this))
                this.cancelButton.setOnClickListener {
                    setSearchActive(false)
                }
            }
        }
    }

    private fun getSearchText(): String = findViewById<EditText>(R.id.searchText).text.toString()

    /**
     * Activating shows the cancel button, the focus style and the other search icon, and logs a
     * search-click event. It does not request focus or show the keyboard itself. Deactivating
     * clears focus and text, hides cancel, restores the idle style and gray icon, and hides the
     * soft keyboard.
     */
    fun setSearchActive(isActive: Boolean) {
        binding.apply {
            if (isActive) {
                cancelButton.visibility = VISIBLE
                setSearchBoxFocused(searchBox, true)
                startIcon.setImageResource(R.drawable.ic_icons_other_search)
                EventTrackingManager.trackEventWithProperties(
                    AnalyticsAction.ACTION_SEARCH_CLICKED,
                    mapOf("Screen" to "Screen_Discover")
                )
            } else {
                searchText.clearFocus()
                searchText.setText("")
                cancelButton.visibility = GONE
                setSearchBoxFocused(searchBox, false)
                startIcon.setImageResource(R.drawable.ic_icons_other_search_gray)
                // The keyboard is hidden only when an InputMethodManager is returned. The window
                // token ties the request to this view's window.
                val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.hideSoftInputFromWindow(windowToken, 0)
            }
        }
    }

    companion object {

        // On "done" the query is stored and, in the discover mode, the list is scrolled back to the top
        @JvmStatic
        fun handleEditorAction(view: DiscoverSearchView, actionId: Int) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // The query is saved on every "done" regardless of mode, while other IME actions
                // are ignored.
                FilterDefaults.filters.searchText = view.getSearchText()
                if (EnumOrdinals.ordinal(view.searchMode) == 0) {
                    // The cast requires the fragment found for this view to be a DiscoverFragment
                    // with a non-null binding; otherwise these lines throw.
                    val discoverFragment = ViewFinder.findFragment(view) as DiscoverFragment
                    (discoverFragment.binding!!.bucketListRecyclerView as RecyclerView).layoutManager?.scrollToPosition(0)
                    val recyclerView = discoverFragment.binding!!.bucketListRecyclerView as RecyclerView
                    // scrollToPosition requests a new layout, so doOnLayout waits for that pass
                    // before adjustSearchBottomView runs against the scrolled list.
                    recyclerView.doOnLayout {
                        discoverFragment.adjustSearchBottomView(true)
                    }
                }
            }
        }

        @JvmStatic
        fun setSearchBoxFocused(container: ConstraintLayout, focused: Boolean) {
            if (focused) {
                container.setBackgroundResource(R.drawable.bg_filter_btn_focus)
                container.setElevation(0.0f)
            } else {
                container.setBackgroundResource(R.drawable.bg_filter_btn)
                container.setElevation(12.0f)
            }
        }
    }
}
