package app.ui

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The shared flag makes the positive button's click handler bound only once, whichever star
 * click comes first.
 */
class ReasonClickHandler(
    private val sheet: RatingBottomSheet,
    private val positiveButtonAction: Ref.BooleanRef
) : (View) -> Unit {
    override fun invoke(view: View) {
        RatingBottomSheet.handleStarClick(view, sheet, BindPositiveButtonAction(sheet, positiveButtonAction))
    }
}
