/*
 * A LinearLayoutManager whose smooth scrolls use a custom scroller speed. smoothScrollToPosition
 * builds a SpeedyScroller aimed at the position and starts it.
 */
package com.app.tgtg.customview

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class SpeedyLinearLayoutManager : LinearLayoutManager {
	constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
	context, attrs, defStyleAttr, defStyleRes)

	constructor(context: Context?) : super(context)

	override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
		val speedyScroller = SpeedyScroller(recyclerView.context)
		// Without a target position the scroller would not know where to stop.
		speedyScroller.targetPosition = position
		startSmoothScroll(speedyScroller)
	}

	class SpeedyScroller(context: Context?) : LinearSmoothScroller(context) {
		override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
			// Milliseconds per pixel: at 480 dpi this is 50 / 480 ≈ 0.104 ms, so 1000 px takes
			// about 104 ms. Denser screens get less time per pixel, which keeps the time per inch
			// the same.
			return 50f / displayMetrics.densityDpi
		}
	}
}
