/*
 * One-shot layout listener that resets a feedback button to FeedbackRating.NONE on the first
 * layout change of the view it watches, unregistering itself first so later layouts leave the
 * button alone.
 */
package app.ui

import android.view.View
import com.app.tgtg.customview.UserFeedbackButton
import com.app.tgtg.model.remote.feedback.FeedbackRating

class ResetFeedbackOnLayout(
    private val button: UserFeedbackButton
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        button.setupViews(FeedbackRating.NONE)
    }
}
