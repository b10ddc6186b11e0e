package app.callbacks

import android.animation.Animator
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.util.Consumer
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

/**
 * End of the fourth step's line on the how-it-works screen: the fifth step's line, view and number
 * are revealed, the step sequence may go on ([HowDoesItWorkActivity.isAnimating] cleared,
 * [step] recorded), and once the fifth line is laid out the next step plays if it is already in
 * view. [kind] names the screen (1 = how it works).
 */
class FifthStepConsumer(
    private val step: Int,
    private val kind: Int,
    private val activity: HowDoesItWorkActivity,
) : Consumer<Animator> {
    override fun accept(animator: Animator) {
        val line = activity.findViewById<LottieAnimationView>(R.id.fifthStepDottedAnimation)
        activity.revealStep(
            line,
            activity.findViewById<View>(R.id.fifthStepView),
            activity.findViewById<TextView>(R.id.fifthStepNumber),
        )
        activity.isAnimating = false
        activity.currentStep = step
        line.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                line.viewTreeObserver.removeOnGlobalLayoutListener(this)
                activity.advanceStepOnScroll()
            }
        })
    }
}
