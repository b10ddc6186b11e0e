/*
 * Turns a SeekBar into a slide-to-collect control that accepts a drag only when it starts on or
 * left of the thumb's right edge. setThumb keeps the thumb drawable, and dispatchTouchEvent checks
 * its bounds on touch-down.
 */
package com.app.tgtg.activities.orderview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatSeekBar

class OrderSwiper(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs, 0) {

    private var swiper: Drawable? = null

    override fun setThumb(thumb: Drawable?) {
        super.setThumb(thumb)
        swiper = thumb
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        return when {
            // With no thumb, or with a null event, every touch is rejected.
            swiper != null && event != null -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val bounds = swiper!!.bounds
                        when {
                            (event.x > (bounds.left + bounds.width())) -> {
                                return false
                            }
                            else -> super.dispatchTouchEvent(event)
                        }
                    }
                    else -> super.dispatchTouchEvent(event)
                }
            }
            else -> false
        }
    }
}
