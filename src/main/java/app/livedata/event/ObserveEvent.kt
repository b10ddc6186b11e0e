package app.livedata.event

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** Observes a LiveData of events, handing each event's content to [handler] once (see [EventObserver]). */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, handler: (T) -> Unit) {
    observe(owner, EventObserver(handler))
}
