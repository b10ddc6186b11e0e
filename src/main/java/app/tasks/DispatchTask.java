/*
 * Deferred action that stores a target, an argument and an integer kind. On run() it casts both
 * objects to the types that kind expects and performs that one action. Kinds 0 and 6 call static
 * helpers, and kind 1 removes a rating row from the discover list and records its order as
 * dismissed. Kinds 2 and 3 run inside crash-shield checks, kind 4 adds to a guarded collection,
 * kind 5 hands over an intent, and any other kind completes a TaskCompletionSource. A target or
 * argument of the wrong type for its kind throws ClassCastException.
 */
package app.tasks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.adyen.checkout.components.api.LogoConnectionTask;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.messaging.FirebaseMessaging;

import db.d_2;

import di.b_2;

import app.discover.RatingAnimator;
import app.discover.DiscoverAdapter;
import app.discover.DiscoverRowView2;

import gh.o_2;

import app.discover.bucket.DiscoverRow;
import app.discover.bucket.RatingBucket;

import fb.f_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import ji.m_2;
import ji.p_2;

import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings2;

import discover.SessionHolder;

/** Runs one of several deferred actions, chosen by {@code kind}, on a target and an argument. */
public final class DispatchTask implements Runnable {
    /**
     * Kinds 0 to 6 have their own cases. Every other value, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The constructor takes the target first and the kind second.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                LogoConnectionTask.c((LogoConnectionTask) this.target, (BitmapDrawable) this.argument);
                return;
            case 1:
                DiscoverAdapter discoverAdapter = (DiscoverAdapter) this.target;
                RatingAnimator ratingAnimator = (RatingAnimator) this.argument;
                discoverAdapter.getClass();
                DiscoverRow bucketToRemove = ratingAnimator.getBucket();
                // An index of -1 means the row is not in the list. Then nothing is removed and the
                // timestamp is kept, but the order below is still recorded as dismissed.
                int index = discoverAdapter.indexOf(bucketToRemove);
                if (index != -1) {
                    discoverAdapter.items.remove(index);
                    discoverAdapter.notifyItemRemoved(index);
                    SessionHolder.Companion.getClass();
                    SessionHolder.cacheTimestamp = 0L;
                }
                // The row must be a RatingBucket. Any other DiscoverRow throws ClassCastException
                // here, after the removal above.
                RatingBucket ratingBucket = (RatingBucket) bucketToRemove;
                String orderId = ratingBucket.getBucket().getRatingOrder().getOrderId();
                SharedPreferences appSettings = AppSettings2.appsettings;
                if (appSettings != null) {
                    SharedPreferences.Editor editControl = appSettings.edit();
                    String form = "%s;%s";
                    SharedPreferences sharedPreferences = AppSettings2.appsettings;
                    if (sharedPreferences != null) {
                        String dismissed = sharedPreferences.getString("_orderratingdismissed", "DismissedOrderList");
                        Object[] args = {dismissed, orderId};
                        // Appends the order id after a ';'. A stored "A" with order "B" gives
                        // "A;B". When the key is absent, the default "DismissedOrderList" becomes
                        // the first entry, giving "DismissedOrderList;B".
                        String output = String.format(form, Arrays.copyOf(args, 2));
                        Intrinsics.checkNotNullExpressionValue(output, "format(format, *args)");
                        editControl.putString("_orderratingdismissed", output).apply();
                        return;
                    }
                    // When AppSettings2.appsettings is null, this throws
                    // UninitializedPropertyAccessException. The throw null after it only ends the
                    // branch.
                    Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("appsettings");
                throw null;
            case 2:
                View view = (View) this.target;
                d_2 observer = (d_2) this.argument;
                HashMap hashMap = d_2.f;
                // When CrashShieldHandler.isObjectCrashing reports d_2.class the branch does nothing. Any
                // throwable from the body goes to CrashShieldHandler.handleThrowable instead of
                // propagating.
                if (CrashShieldHandler.isObjectCrashing(d_2.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(view, "$view");
                    Intrinsics.checkNotNullParameter(observer, "this$0");
                    // Only EditText views are passed to the observer; any other view does nothing.
                    if (view instanceof EditText) {
                        observer.b(view);
                        return;
                    }
                    return;
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, d_2.class);
                    return;
                }
            case 3:
                f_2 indexer = (f_2) this.target;
                TimerTask timerTask = (TimerTask) this.argument;
                String tag = f_2.e;
                if (CrashShieldHandler.isObjectCrashing(f_2.class)) {
                    return;
                }
                try {
                    Intrinsics.checkNotNullParameter(indexer, "this$0");
                    Intrinsics.checkNotNullParameter(timerTask, "$indexingTask");
                    try {
                        // The old timer is cancelled before it is replaced, so only one timer
                        // drives indexing at a time, and d is cleared.
                        Timer oldTimer = indexer.c;
                        if (oldTimer != null) {
                            oldTimer.cancel();
                        }
                        indexer.d = null;
                        Timer timer = new Timer();
                        // The task runs at once and then every 1000 ms. A TimerTask that was
                        // already scheduled or cancelled makes this throw IllegalStateException,
                        // which the catch below logs.
                        timer.scheduleAtFixedRate(timerTask, 0L, 1000L);
                        indexer.c = timer;
                        return;
                    } catch (Exception error) {
                        Log.e(f_2.e, "Error scheduling indexing job", error);
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, f_2.class);
                    return;
                }
            case 4:
                o_2 collection = (o_2) this.target;
                b_2 provider = (b_2) this.argument;
                // Locking the collection makes the check of c and the add one step with respect to
                // other code that locks the same object.
                synchronized (collection) {
                    // While c is null, the provider is queued unevaluated in b. Once c exists,
                    // provider.get() is called at once and its value is added to c.
                    if (collection.c == null) {
                        collection.b.add(provider);
                    } else {
                        Object value = provider.get();
                        collection.c.add(value);
                    }
                }
                return;
            case 5:
                m_2 receiver = (m_2) this.target;
                Intent intent = (Intent) this.argument;
                // Only a null check on the receiver; the call below is static.
                receiver.getClass();
                m_2.a(intent);
                return;
            case 6:
                FirebaseMessaging.d((FirebaseMessaging) this.target, (TaskCompletionSource) this.argument);
                return;
            default:
                // Every kind other than 0 to 6 lands here.
                p_2 source = (p_2) this.target;
                TaskCompletionSource completion = (TaskCompletionSource) this.argument;
                source.getClass();
                // An Exception from source.a() or from completion.setResult goes to completion.setException; nothing
                // is rethrown.
                try {
                    Object result = source.a();
                    completion.setResult(result);
                    return;
                } catch (Exception exception) {
                    completion.setException(exception);
                    return;
                }
        }
    }
}
