/*
 * Action that advances the rating sheet's flow each time it is invoked.
 */
package app.ui

class ResetAction(private val sheet: RatingBottomSheet) : () -> Unit  {
    override fun invoke() {
        sheet.advanceFlow()
    }
}
