/*
 * Zero-argument action that calls advanceFlow on the rating sheet.
 */
package app.ui

internal class ResetRatingAction(private val sheet: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.advanceFlow()
    }
}
