/*
 * A Lottie view that loads the logo animation from assets. It plays the animation while visible
 * and stops it when hidden.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory
import app.ui.LoadingCompositionListener
import app.util.dpToPx

class TGTGLoadingView : LottieAnimationView {

	constructor(context: Context?, attrs: AttributeSet?)
		: super(context, attrs){
			// Loads the composition asynchronously; the listener gets the result once it is ready.
			LottieCompositionFactory.fromAsset(this.context, "logo_animation.json")
				.addListener(LoadingCompositionListener(this))

			val horizontalPadding = 8.dpToPx()
			// Integer half of the horizontal padding, used only at the top; bottom padding is 0.
			val verticalPadding = horizontalPadding / 2
			setPadding(horizontalPadding, verticalPadding, horizontalPadding, 0)
		}

	override fun setVisibility(visibility: Int) {
		super.setVisibility(visibility)

		when (visibility) {
			VISIBLE -> {
				// Each show restarts from the middle of the animation, not from the start.
				progress = 0.5f
				playAnimation()
			}
			INVISIBLE, GONE -> {
				cancelAnimation()
			}
		}
	}
}
