/*
 * Adapts one UnaryFunction callback to both Lottie's result listener and RxJava's Consumer, so the
 * same function can receive Lottie results or stream items.
 */
package app.main;

import functions.UnaryFunction;
import com.airbnb.lottie.LottieListener;
import io.reactivex.functions.Consumer;

public final class ResultConsumer implements LottieListener, Consumer {
    public final int kind;
    public final UnaryFunction callback;

    public ResultConsumer(int kind, UnaryFunction callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object result) {
        UnaryFunction callback = this.callback;
        callback.invoke(result);
    }

    @Override
    public final void accept(Object value) {
        // Every case, including kinds other than 1 and 2, passes the value straight to the
        // callback, so kind never changes the outcome; exceptions thrown by the callback propagate
        // to the caller.
        switch (kind) {
            case 1:
                {
                    UnaryFunction callback = this.callback;
                    callback.invoke(value);
                    return;
                }
            case 2:
                {
                    UnaryFunction callback = this.callback;
                    callback.invoke(value);
                    return;
                }
            default:
                {
                    UnaryFunction callback = this.callback;
                    callback.invoke(value);
                    return;
                }
        }
    }
}
