package app.ui

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * The shared ObjectRef lets a positive action bound later be seen by everyone holding the same
 * ref.
 */
class ReasonClickHandler(
    private val sheet: RatingBottomSheet,
    private val positiveButtonAction: Ref.ObjectRef<() -> Unit?>
) : (View) -> Unit {
    override fun invoke(view: View) {
        RatingBottomSheet.handleStarClick(view, sheet, BindPositiveButtonAction(sheet, positiveButtonAction))
    }
}
