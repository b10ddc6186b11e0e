package app.livedata.event

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
class Event<out T>(val content: T) {

    /**
     * EventObserver sets this on first delivery; once it is true, the content is skipped.
     */
    var handled: Boolean = false
}
