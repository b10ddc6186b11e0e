package app.insets

import android.view.View

/**
 * if you provide 2 arrays of views, one will be applied the top inset and the
 * other the bottom inset.
 * If you want to apply the top and bottom to one of them then you provide the same view one time to
 * one of them and one to the other.
 *
 * topViews receives top padding
 * bottomViews receives bottom padding
 */
class InsetPaddingAction(private val topViews: Array<View>, private val bottomViews: Array<View>): (BaseInsetsActivity.Margins) -> Unit {
    /**
     * Only the offset is added, so repeated emissions sum to the latest raw inset while the view's
     * own padding is kept. A view listed in both arrays gets both insets.
     */
    override fun invoke(margins: BaseInsetsActivity.Margins) {
        for (view in topViews) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + margins.topOffset,
                view.paddingRight,
                view.paddingBottom
            )
        }
        for (view in bottomViews) {
            view.setPadding(
                view.paddingLeft,
                view.paddingTop,
                view.paddingRight,
                view.paddingBottom + margins.bottomOffset
            )
        }
    }

}
