/*
 * Shows a bar with an icon and a label that slides in, stays about two seconds, then hides itself.
 * The constructor inflates the layout into this LinearLayout and keeps its icon and label in
 * binding. showFavoriteAddedAnimation fills them and runs the animation.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.app.tgtg.R
import app.databinding.ImageTextHolder
import viewutil.ViewFinder

class MessageBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

	var binding: ImageTextHolder

	init {
		val view = LayoutInflater.from(context).inflate(R.layout.message_bar_view, this, false)
		addView(view)
		// A layout without the icon or label fails here, with that view's resource name in the
		// message.
		val icon = ViewFinder.findChildViewById(view, R.id.icon) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
		val label = ViewFinder.findChildViewById(view, R.id.label) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.label))
		view as ConstraintLayout
		binding = ImageTextHolder(icon, label)
	}

	fun showFavoriteAddedAnimation() {
		binding.icon.setImageResource(R.drawable.ic_heart_small)
		binding.label.text = context.getString(R.string.added_to_favorites_snack_message)
		// Starts transparent and 10 px up, which is also the state the hide step ends in.
		alpha = 0f
		translationY = -10f
		isVisible = true

		// animate() returns the view's one animator, so settings carry over between runs.
		// setStartDelay(0) clears the 2000 ms delay left by the hide step, and the hide step
		// reuses the 200 ms duration. A full run is 200 ms in, 2000 ms wait, 200 ms out, then
		// GONE.
		animate()
			.setDuration(200)
			.alpha(1f)
			.translationY(0f)
			.setStartDelay(0)
			.withEndAction {
				// Fade the bar out again after it has been shown for a while
				animate()
					.setStartDelay(2000)
					.alpha(0f)
					.translationY(-10f)
					.withEndAction { visibility = GONE }
					.start()
			}
			.start()
	}
}
