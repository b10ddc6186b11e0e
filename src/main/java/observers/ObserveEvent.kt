package observers

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.livedata.event.Event
import app.livedata.event.observeEvent as observeEventOnce

/** Same as [app.livedata.event.observeEvent], under the package these callers import it from. */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, handler: (T) -> Unit) = observeEventOnce(owner, handler)
