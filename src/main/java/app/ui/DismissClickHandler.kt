/*
 * Click handler that dismisses the rating bottom sheet, whatever view was clicked.
 */
package app.ui

import android.view.View

class DismissClickHandler(private val sheet: RatingBottomSheet) : (View) -> Unit {

    override fun invoke(it: View) {
        sheet.dismiss()
    }
}
