package app.filter.time;

import androidx.lifecycle.Observer;

import com.app.tgtg.activities.filter.FilterActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketActivity;
import com.app.tgtg.customview.DiscoverLocationView;

import app.discover3.DiscoverFragment;
import app.livedata.event.Event;
import app.morestuff.MoreStuffFragment;

import functions.UnaryFunction;

import runtime.Intrinsics;

/**
 * Bridges a LiveData Observer to a stored one-argument callback, chosen per instance by an int.
 * Cases 0 to 6 invoke the callback with the emitted value unchanged after passing it through
 * Intrinsics.checkParameter. Any other type treats the value as an Event and hands the callback
 * only its content, and only on the first delivery. That first delivery marks the Event handled,
 * so a second observer of the same Event, or a redelivery after a configuration change, receives
 * nothing.
 */
public final class EventLiveDataObserver implements Observer {
    /**
     * Values 0 to 6 forward raw values; 7 and every other value take the Event path in default.
     */
    public final int type;
    public final UnaryFunction callback;

    public EventLiveDataObserver(int i, UnaryFunction function) {
            this.type = i;
            this.callback = function;
        }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0: {
                UnaryFunction function = this.callback;
                int i = FilterActivity.DEFAULT_INDEX;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 1: {
                UnaryFunction function = this.callback;
                int i = ItemViewActivity.DEFAULT_ID;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 2: {
                UnaryFunction function = this.callback;
                int i = EmailAccessActivity.DEFAULT_REQUEST;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 3: {
                UnaryFunction function = this.callback;
                int i = DiscoverFragment.defaultOffset;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 4: {
                UnaryFunction function = this.callback;
                int i = MoreStuffFragment.DEFAULT_MODE;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 5: {
                UnaryFunction function = this.callback;
                int i = BrowseBucketActivity.DEFAULT_BUCKET;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            case 6: {
                UnaryFunction function = this.callback;
                String string = DiscoverLocationView.yourLocationKey;
                Intrinsics.checkParameter("$tmp0", (Object) function);
                function.invoke(obj);
                break;
            }
            default: {
                UnaryFunction function = this.callback;
                // The cast throws ClassCastException if the LiveData emits something that is not
                // an Event.
                Event event = (Event) obj;
                Intrinsics.checkParameter("$onEventUnhandled", (Object) function);
                // A null emission is ignored instead of reaching the callback.
                if (event != null) {
                    // Hands the content over only the first time the event is seen.
                    Object content;
                    if (event.getHandled()) {
                        content = null;
                    } else {
                        event.setHandled(true);
                        content = event.getContent();
                    }
                    // An Event whose content is null never invokes the callback, even on first
                    // delivery, yet is still marked handled.
                    if (content != null) {
                        function.invoke(content);
                    }
                }
                break;
            }
        }
    }
}
