package androidx.appcompat.widget

/**
 * Posted actions chosen by [kind] (the shape of the app's merged runnables, see [q1_2]). The order
 * observer posts kind 6 on its OrderActivity one second after an active order is shown, when the
 * order sheet's slide-in has ended. What that step did is not known from its callers; the order
 * screen's own port (OrderActivity.showOrder) has no such step either, so kind 6 changes nothing.
 */
class TaggedRunnable(
    val kind: Int,
    val target: Any?,
) : Runnable {
    override fun run() {
        when (kind) {
            6 -> {}
            else -> throw UnsupportedOperationException("TaggedRunnable kind $kind is not known")
        }
    }
}
