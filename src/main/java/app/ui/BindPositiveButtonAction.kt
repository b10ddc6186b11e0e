/*
 * Attaches the rating sheet's positive-button handler, SubmitServiceRating, at most once per
 * shared Ref.BooleanRef flag.
 */
package app.ui

import app.util.HttpErrors as ViewFinder
import kotlin.jvm.internal.Ref

class BindPositiveButtonAction(val owner: RatingBottomSheet, val boundFlag: Ref.BooleanRef) : () -> Unit {
    override fun invoke() {
        // The click handler is attached only the first time
        if (!this.boundFlag.element) {
            // The flag is stored in a shared box, so every holder of the same Ref sees it set and
            // skips the attach.
            this.boundFlag.element = true
            app.views.ButtonExtensions.setOnClickAction(
                this.owner.binding.btnPositive,
                SubmitServiceRating(
                    this.owner
                )
            )
        }
    }
}
