package app.ui

import android.animation.Animator
import androidx.core.util.Consumer

/**
 * Animation-end actions of the feedback sheet, by [kind]. Kind 1: the sheet has grown to its new
 * height, so [action] shows the views that were waiting for the room.
 */
class PopupConfirmAction(
    private val sheet: UserFeedbackBottomSheet,
    private val kind: Int,
    private val action: () -> Unit
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        when (kind) {
            1 -> action()
        }
    }
}
