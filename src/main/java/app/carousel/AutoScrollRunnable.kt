package app.carousel

import app.discover.CarouselView

/**
 * Moves [carousel] on from the page at [position] to the next one, wrapping from the last page
 * back to the first. The carousel schedules it 3 s after its dots were drawn.
 */
class AutoScrollRunnable(private val position: Int, private val carousel: CarouselView) : Runnable {
    override fun run() {
        val count = carousel.adapter.itemCount
        if (count > 1) {
            carousel.binding.carouselList.smoothScrollToPosition((position + 1) % count)
        }
    }
}
