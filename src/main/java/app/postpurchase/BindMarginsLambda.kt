package app.postpurchase

import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity

import app.ui.WindowInsetsHelper
import app.util.addBottomMargin

class BindMarginsLambda(private val activity: EmailExplanationActivity) : (WindowInsetsHelper.Margins) -> Unit {
    override fun invoke(margins: WindowInsetsHelper.Margins) {
        // Adds the bottom inset to the negative button's margin so the bottom edge does not cover
        // it.
        activity.binding.btnNegative.addBottomMargin(margins.bottomOffset)
    }
}
