/*
 * Opens the reasons view for "content" using the sheet's content reasons.
 */
package app.ui

internal class ContentRatingAction(private val sheet: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        sheet.showReasons("content", sheet.contentReasons)
    }
}
