/*
 * Shows a carousel bucket as a horizontal, page-snapping list with page dots beneath it and
 * optional auto-advance. setDiscoverRow loads the items into DiscoverCarouselAdapter and draws the
 * dots. Scroll-state changes redraw the dots for the fully visible page, and each redraw re-arms a
 * 3-second AutoScrollRunnable while the shared autoScroll flag is on. A horizontal fling clears
 * that flag through FlingListener. When the adapter reports a removed item, the view re-syncs dots
 * and padding, or, once the list is empty, cancels the timer and runs the runnable given to
 * setSelfRemovalRunnable.
 */
package app.discover

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.carousel.AutoScrollRunnable
import app.databinding.CarouselBinding
import app.discover.bucket.CarouselBucket
import app.discover.bucket.DiscoverRow
import app.discover2.DiscoverCarouselAdapter
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.customview.SpeedyLinearLayoutManager

class CarouselView(context: Context) : DiscoverRowView2(context) {
    /**
     * A single handler holds the auto-advance timer, so clearing it cancels any pending page
     * change.
     */
    private val nextPageHandler  by lazy { Handler() }


    val layoutManager: SpeedyLinearLayoutManager
    val adapter: DiscoverCarouselAdapter
    private var rows: ArrayList<DiscoverRow> = arrayListOf()

    private lateinit var discoverRow: DiscoverRow
    val bucket: DiscoverRow
        get() = discoverRow

    private var selfRemovalRunnable: Runnable? = null

    lateinit var binding: CarouselBinding

    @SuppressLint("ClickableViewAccessibility")
    val touchListener: View.OnTouchListener = GestureTouchListener(this)

    @JvmField
    var gestureDetector: GestureDetector? = null

    init {
        // inflate the view
        binding = CarouselBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutManager = SpeedyLinearLayoutManager(context)
        layoutManager.orientation = 0 // Set orientation to horizontal
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carouselList) // Add snapping behavior

        adapter = DiscoverCarouselAdapter()
        binding.carouselList.layoutManager = layoutManager
        binding.carouselList.adapter = adapter
        binding.carouselList.setOnTouchListener(touchListener)
        binding.carouselList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // findFirstCompletelyVisibleItemPosition returns -1 while no page is fully on
                // screen, so the dots only move once a page is fully visible; a single item never
                // gets dots.
                if (adapter.getRows().size > 1 && layoutManager.findFirstCompletelyVisibleItemPosition() >= 0) {
                    updateDots(layoutManager.findFirstCompletelyVisibleItemPosition())
                }
            }
        })
        gestureDetector = GestureDetector(context, FlingListener())
    }

    /**
     * Called on bind and again after removals, so a carousel that shrinks to one item falls back
     * to 8 dp side padding.
     */
    private fun setCarouselPadding(hasMultipleDots: Boolean){
        if(hasMultipleDots)
            binding.carouselList.setPadding(24.dpToPx(), 0, 24.dpToPx(), 0)
        else
            binding.carouselList.setPadding(8.dpToPx(), 0, 8.dpToPx(), 0)
    }

    /**
     * Rebuilds every dot from scratch: a negative position leaves the row empty, and one or zero
     * items draw none. With 3 items and position 1, three 7 dp dots with 9 dp side margins are
     * added, and only the middle one is filled.
     */
    fun updateDots(currentPosition: Int) {
        val dots: List<TextView> = mutableListOf<TextView>()
        binding.dotsLayout.removeAllViews()
        if (currentPosition < 0) return
        if (adapter.getRows().size > 1) {
            for (i in 0 until adapter.getRows().size) {
                val dot = TextView(context)
                val layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(9.dpToPx(), 0, 9.dpToPx(), 0)

                layoutParams.height = 7.dpToPx()
                layoutParams.width = 7.dpToPx()
                dot.layoutParams = layoutParams
                dot.background = if (i == currentPosition) {
                    context.getDrawable(R.drawable.discover_carousel_filled_dot_background)
                } else {
                    context.getDrawable(R.drawable.discover_carousel_empty_dot_background)
                }
                binding.dotsLayout.addView(dot)

                if (autoScroll) {
                    val runnable = AutoScrollRunnable(currentPosition, this)
                    // Clearing before each post leaves exactly one pending AutoScrollRunnable for
                    // this position, even though the loop posts once per dot.
                    nextPageHandler.removeCallbacksAndMessages(null)
                    nextPageHandler.postDelayed(runnable, 3_000L)
                }
            }
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverRow) {
        if(discoverRow !is CarouselBucket) return
        this.discoverRow = discoverRow
        rows = ArrayList()
        rows.addAll(discoverRow.items)
        setCarouselPadding(rows.size > 1)
        adapter.getRows().clear()
        adapter.getRows().addAll(rows)
        adapter.notifyDataSetChanged()
        adapter.onRowRemoved = {
            removeSelfOrRetry(this)
        }
        // Starts with the first page filled. If autoScroll is on and there are several items, this
        // also arms the first 3-second advance.
        updateDots(0)
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        selfRemovalRunnable = removeSelfFromParent
    }

    /**
     * With items left, the dot and padding re-sync runs 100 ms later. With none left, the pending
     * advance is cancelled before the removal runnable runs, and nothing more happens if no
     * runnable was set.
     */
    private fun removeSelfOrRetry(carouselView: CarouselView) {
        if(carouselView.adapter.getRows().isNotEmpty()) {
            Handler().postDelayed({
                scrollToCurrentPosition(carouselView)
            }, 100)
        } else {
            carouselView.nextPageHandler.removeCallbacksAndMessages(null)
            carouselView.selfRemovalRunnable?.run()
        }
    }

    private fun scrollToCurrentPosition(carouselView: CarouselView) {
        // A -1 position here clears the dots without redrawing any.
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        updateDots(position)
        setCarouselPadding(adapter.getRows().size > 1)
    }

    /**
     * Disables auto-advance only when both the horizontal travel and the horizontal speed exceed
     * 300. For example, a 400 px drag at 500 px/s clears autoScroll, while a 200 px drag does not.
     * Returning false leaves the event unconsumed.
     */
    class FlingListener : GestureDetector.SimpleOnGestureListener() {
        private val minFlingX  = 300
        private val minFlingY = 300
        override fun onFling(
            event1: MotionEvent,
            event2: MotionEvent,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            if (autoScroll) {
                try {
                    if (Math.abs(event2.x - event1.x) > minFlingX && Math.abs(velocityX) > minFlingY)
                        autoScroll = false
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            return false
        }
    }

    companion object {
        /**
         * Shared by every CarouselView instance, so one fling stops auto-advance in all carousels.
         */
        var autoScroll = true
    }
}
