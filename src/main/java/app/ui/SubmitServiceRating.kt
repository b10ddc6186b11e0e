/*
 * Shows the sheet's service-rating reasons under the key "service".
 */
package app.ui

class SubmitServiceRating(val owner: RatingBottomSheet) : () -> Unit {
    override fun invoke() {
        this.owner.showReasons("service", this.owner.serviceReasons)
    }
}
