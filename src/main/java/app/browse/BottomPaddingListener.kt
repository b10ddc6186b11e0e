package app.browse

import app.insets.BaseInsetsActivity

/**
 * Keeps the browse page clear of the system navigation bar: each inset update sets the page's
 * bottom padding to the window's bottom inset (the other paddings are kept).
 */
class BottomPaddingListener(private val fragment: BrowseFragment) : (BaseInsetsActivity.Margins) -> Unit {
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        val view = fragment.view ?: return
        view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, margins.rawBottom)
    }
}
