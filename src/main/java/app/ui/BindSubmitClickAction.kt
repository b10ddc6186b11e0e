package app.ui

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * Passes a star click to [RatingBottomSheet.handleStarClick] with [BindButtonClickAction]
 * as the follow-up action.
 */
class BindSubmitClickAction(
    private val sheet: RatingBottomSheet,
    private val flag: Ref.BooleanRef
) : (View) -> Unit {
    override fun invoke(view: View) {
        // A new follow-up is built per click, but all share one flag, so binding happens once.
        RatingBottomSheet.handleStarClick(view, sheet, BindButtonClickAction(sheet, flag))
    }
}
