package rx;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;

import java.util.concurrent.Callable;

import io.reactivex.internal.util.ExceptionHelper;

import io.reactivex.functions.Consumer;

import io.reactivex.Scheduler;

/**
 * Holds the global error handler and null checks for schedulers and runnables.
 */
public final class RxPlugins {

    /**
     * Volatile so a handler set on one thread is seen by onError on any other.
     */
    public static volatile Consumer<? super Throwable> errorHandler;

    /**
     * Calls the given callable and returns the scheduler it supplies.
     *
     * @param defaultScheduler the callable supplying the scheduler
     * @return the non-null scheduler
     */
    public static Scheduler requireScheduler(Callable<Scheduler> defaultScheduler) {
        // The NullPointerException for a null result is thrown inside this try, so it also passes
        // through ErrorWrapper.wrap.
        try {
            Scheduler scheduler = defaultScheduler.call();

            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable result can't be null");
            }

            return scheduler;
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Generate the error signal with the plugin error consumer.
     *
     * @param error the throwable to signal; null is replaced by a NullPointerException
     */
    public static void onError(Throwable error) {
        // Read once into a local so a concurrent reset cannot change it between the null check and
        // the call.
        Consumer<? super Throwable> f = errorHandler;
        if (error == null) {
            error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // types other than these are wrapped before delivery
            if (!(error instanceof OnErrorNotImplementedException
                    || error instanceof MissingBackpressureException
                    || error instanceof IllegalStateException
                    || error instanceof NullPointerException
                    || error instanceof IllegalArgumentException
                    || error instanceof CompositeException)) {
                // Any other type, checked or not, reaches the handler wrapped in
                // UndeliverableException.
                error = new UndeliverableException(error);
            }
        }
        if (f != null) {
            try {
                f.accept(error);
                return;
            } catch (Throwable e) {
                // If the handler itself throws, that exception goes to the uncaught handler, and
                // then the original error does too.
                e.printStackTrace();
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, e);
            }
        }

        error.printStackTrace();
        Thread currentThread = Thread.currentThread();
        currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, error);
    }

    public static void requireRunnable(Runnable value) {
        if (value == null) {
            throw new NullPointerException("run is null");
        }
    }

}
