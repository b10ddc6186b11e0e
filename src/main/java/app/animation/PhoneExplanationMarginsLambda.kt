/*
 * Adds the bottom offset from each delivered insets Margins value to the decline button's bottom
 * margin on the phone explanation screen.
 */
package app.animation

import app.insets.BaseInsetsActivity
import app.util.addBottomMargin
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity
import kotlin.jvm.internal.Lambda

class PhoneExplanationMarginsLambda(
	private val activity: PhoneExplanationActivity
) : Lambda<Unit>(1), (BaseInsetsActivity.Margins) -> Unit {

	override fun invoke(margins: BaseInsetsActivity.Margins) {
		activity.binding.declineButton.addBottomMargin(margins.bottomOffset)
	}
}
