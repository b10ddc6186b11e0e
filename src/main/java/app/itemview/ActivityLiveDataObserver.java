/*
 * Adapts a Kotlin function to a LiveData Observer, so each value the observed data emits is handed
 * straight to the function. The kind chosen at construction picks a switch branch, but every
 * branch, including default for values outside 0 to 5, runs the same steps: check that the stored
 * function is non-null, then invoke it with the value. The function's return value is dropped.
 */
package app.itemview;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Forwards every observed value to the wrapped function; kind tells which screen registered it.
 */
public final class ActivityLiveDataObserver implements Observer {

    /**
     * Selects the switch branch in onChanged; any int is accepted because unmatched values fall to
     * default.
     */
    public final int kind;
    public final Function1 listener;

    public ActivityLiveDataObserver(int kind, Function1 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                Function1 function = listener;
                // Kotlin null check on the stored function; a null listener fails here before
                // anything is invoked.
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            case 1: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            case 2: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            case 3: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            case 4: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            case 5: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
            default: {
                Function1 function = listener;
                Intrinsics.checkNotNullParameter(function, "$tmp0");
                function.invoke((Object) value);
                break;
            }
        }
    }
}
