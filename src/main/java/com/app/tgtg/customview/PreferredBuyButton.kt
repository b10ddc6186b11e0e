/*
 * Inflates the preferred payment buy button layout into this LinearLayout. The constructor looks
 * up the background, logo, helper text and text views and keeps them, with the root, in a private
 * binding.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.tgtg.R
import databinding.PreferredBuyButtonBinding
import viewutil.ViewFinder

class PreferredBuyButton(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

	private var binding: PreferredBuyButtonBinding

	init {
		// Inflated with attachToRoot false and added by hand, so the inflated root is the one
		// child of this layout.
		val view = LayoutInflater.from(this.context).inflate(R.layout.prefered_payment_buy_btn, this, false)
		addView(view)
		val backgroundLayout = ViewFinder.findChildViewById(view, R.id.background) as ConstraintLayout?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.background))
		val logo = ViewFinder.findChildViewById(view, R.id.logo) as ImageView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.logo))
		val prefHelperText = ViewFinder.findChildViewById(view, R.id.prefHelperText) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.prefHelperText))
		// The root must be a ConstraintLayout, or this cast throws ClassCastException.
		val root = view as ConstraintLayout
		// Each lookup throws NullPointerException with the resource name when the view is missing,
		// so a broken layout fails at construction.
		val text = ViewFinder.findChildViewById(view, R.id.text) as TextView?
			?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.text))
		// Argument order is background, logo, helper text, root, text.
		binding = PreferredBuyButtonBinding(backgroundLayout, logo, prefHelperText, root, text)
	}
}
