/*
 * A BottomSheetBehavior whose sheet cannot be dragged by touch. Other gestures and programmatic
 * state changes still go through the superclass.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

class NoDragBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
	constructor() : super()

	/**
	 * A null context throws NullPointerException here, before the superclass runs.
	 */
	constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

	// Move events are not intercepted, so the sheet cannot be dragged
	override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
		// DOWN and UP events still reach the superclass, so only moves are kept from it.
		return if (event.action == MotionEvent.ACTION_MOVE) {
			false
		} else super.onInterceptTouchEvent(parent, child, event)
	}
}
