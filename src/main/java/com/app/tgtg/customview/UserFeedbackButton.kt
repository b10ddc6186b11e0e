/*
 * A feedback button with an icon that shows one rating choice. feedbackContext and feedbackRating
 * start at DEFAULT and NONE. The views are drawn once layout is done: directly if the button is
 * already laid out, or else through a layout change listener. setupViews sets both the icon and
 * the background.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import com.app.tgtg.R
import com.app.tgtg.model.remote.feedback.FeedbackContext
import com.app.tgtg.model.remote.feedback.FeedbackRating
import app.databinding.LinearImageHolder
import app.ui.ResetFeedbackOnLayout
import viewutil.ViewFinder

class UserFeedbackButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

	var binding: LinearImageHolder

	/**
	 * Set to DEFAULT here; nothing in this class reads it.
	 */
	var feedbackContext: FeedbackContext

	/**
	 * The selected rating. setIcon and setButton compare their argument with it, and setupViews
	 * never changes it.
	 */
	var feedbackRating: FeedbackRating

	init {
		val view = LayoutInflater.from(context).inflate(R.layout.user_feedback_button, this, false)
		addView(view)
		val container = view as LinearLayout
		val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
		binding = LinearImageHolder(container, icon)

		feedbackContext = FeedbackContext.DEFAULT
		feedbackRating = FeedbackRating.NONE

		// Views are set up once the button has been laid out
		if (isLaidOut && !isLayoutRequested) {
			setupViews(feedbackRating)
		} else {
			addOnLayoutChangeListener(ResetFeedbackOnLayout(this))
		}
	}

	private fun setButton(action: FeedbackRating) {
		with(binding.container) {
			// Green when the argument equals feedbackRating, white otherwise. With the start value
			// NONE, setupViews(NONE) gives green.
			background = ResourcesCompat.getDrawable(resources,
			if (action == feedbackRating) R.drawable.feedback_button_green else R.drawable.feedback_button_white,
			null)
		}
	}

	private fun setIcon(action: FeedbackRating) {
		with(binding.icon) {
			// The icon family comes from feedbackRating, not from the argument. The argument only
			// picks selected or default: with feedbackRating HAPPY, setIcon(SAD) shows the happy
			// default icon. NONE falls to the neutral default.
			setImageResource(when (feedbackRating) {
				FeedbackRating.SAD -> {
					when (action) {
						feedbackRating -> R.drawable.ic_user_feedback_sad_selected
						else -> R.drawable.ic_user_feedback_sad_default
					}
				}
				FeedbackRating.NEUTRAL -> {
					when (action) {
						feedbackRating -> R.drawable.ic_user_feedback_neutral_selected
						else -> R.drawable.ic_user_feedback_neutral_default
					}
				}
				FeedbackRating.HAPPY -> {
					when (action) {
						feedbackRating -> R.drawable.ic_user_feedback_happy_selected
						else -> R.drawable.ic_user_feedback_happy_default
					}
				}
				else -> R.drawable.ic_user_feedback_neutral_default
			})
		}
	}

	/**
	 * Callers that change the selection should set feedbackRating first, since both helpers
	 * compare against it.
	 */
	fun setupViews(newRateType: FeedbackRating) {
		setIcon(newRateType)
		setButton(newRateType)
	}
}
