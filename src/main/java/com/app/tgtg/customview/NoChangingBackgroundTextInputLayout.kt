/*
 * Keeps the edit text's background color filter from changing when the text field's state or error
 * changes. Each override reads the current filter, lets TextInputLayout do its work, then puts the
 * saved filter back on the background.
 */
package com.app.tgtg.customview

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.textfield.TextInputLayout

class NoChangingBackgroundTextInputLayout : TextInputLayout {
	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

	/**
	 * Null when there is no edit text or it has no background. Writing that null back clears any
	 * filter the superclass set.
	 */
	private val backgroundDefaultColorFilter: ColorFilter?
		get() = if (editText != null && editText!!.background != null) {
			DrawableCompat.getColorFilter(editText!!.background)
		} else null

	// Restores the edit text's background color filter that the superclass changes
	override fun drawableStateChanged() {
		val backgroundColorFilter = backgroundDefaultColorFilter
		super.drawableStateChanged()
		val background = editText?.background
		background?.colorFilter = backgroundColorFilter
	}

	/**
	 * Same save and restore as drawableStateChanged, so showing or clearing an error leaves the
	 * background tint as it was.
	 */
	override fun setError(errorText: CharSequence?) {
		val backgroundColorFilter = backgroundDefaultColorFilter
		super.setError(errorText)
		val background = editText?.background
		background?.colorFilter = backgroundColorFilter
	}
}
