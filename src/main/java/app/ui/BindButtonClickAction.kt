package app.ui

import app.views.ButtonExtensions
import kotlin.jvm.internal.Ref

/**
 * Binds the positive button to [ContentRatingAction], only the first time it runs.
 */
internal class BindButtonClickAction(
    private val sheet: RatingBottomSheet,
    private val flag: Ref.BooleanRef
) : () -> Unit {
    override fun invoke() {
        // The flag is shared across clicks, so the button is bound once overall, not once per
        // action.
        if (!flag.element) {
            flag.element = true
            ButtonExtensions.setOnClickAction(sheet.binding.btnPositive, ContentRatingAction(sheet))
        }
    }
}
