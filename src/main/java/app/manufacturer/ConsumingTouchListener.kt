package app.manufacturer

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

// Intercepts every touch so the list does not react to it
internal class ConsumingTouchListener : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Returning true routes every gesture to this listener, so child rows never receive touches.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, e: MotionEvent): Boolean {
        return true
    }
}
