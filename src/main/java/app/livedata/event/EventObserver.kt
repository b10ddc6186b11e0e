package app.livedata.event

import androidx.lifecycle.Observer

/**
 * An [Observer] implementation for working with events exposed via LiveData.
 */
class EventObserver<T>(
    private val handler: (T) -> Unit
) : Observer<Event<T>> {
    /**
     * Null events are ignored. A null content never reaches handler, yet the event is still marked
     * handled.
     */
    override fun onChanged(event: Event<T>) {
        event?.let {
            // The content is delivered only the first time the event is seen
            val content = if (it.handled) {
                null
            } else {
                it.handled = true
                it.content
            }
            content?.let(handler)
        }
    }
}
