/*
 * Runnable that selects one of several unrelated deferred actions by kind and casts its three
 * Object slots to the types that kind expects. Kind 0 writes a phone number and country code into
 * the edit-data view model's user. Kind 1 forwards to a static AFb1xSDK helper with a context and
 * an intent. Kind 2 passes a Bundle of extras and a request to a login handler and routes Facebook
 * exceptions to that handler. Any other kind hands a response to a callback, or an IOException
 * instead when a flag on the call is set. The constructor checks nothing, so a kind that does not
 * match its arguments fails only at run time with ClassCastException.
 */
package app.editdata;

import ac.a0_2;
import ac.p_2;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.appsflyer.internal.AFb1xSDK;
import com.facebook.FacebookException;
import com.facebook.FacebookServiceException;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import app.retrofit.coroutines.d_2;
import vo.h_2$a_2$a;
import app.retrofit.coroutines.z_2;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunner(int i, Object obj, Object obj2, Object obj3) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EditDataActivity editDataActivity = (EditDataActivity) this.first;
                String str = (String) this.second;
                String str2 = (String) this.third;
                Intrinsics.checkNotNullParameter(editDataActivity, "this$0");
                // second holds the number and third the country code; both setters act on the
                // object returned by the user holder's get.
                editDataActivity.getViewModel().user.get().setPhoneNumber(str);
                editDataActivity.getViewModel().user.get().setPhoneCountryCode(str2);
                return;
            case 1:
                AFb1xSDK.a((AFb1xSDK) this.first, (Context) this.second, (Intent) this.third);
                return;
            case 2:
                a0_2 loginHandler = (a0_2) this.first;
                p_2.d_2 request = (p_2.d_2) this.second;
                Bundle bundle = (Bundle) this.third;
                Intrinsics.checkNotNullParameter(loginHandler, "this$0");
                Intrinsics.checkNotNullParameter(request, "$request");
                Intrinsics.checkNotNullParameter(bundle, "$extras");
                // k runs before x; if k throws a FacebookException, x is skipped and the matching
                // catch runs instead.
                try {
                    loginHandler.k(bundle, request);
                    loginHandler.x(bundle, request);
                    return;
                } catch (FacebookServiceException e) {
                    bb.p_2 error = e.c;
                    loginHandler.s(request, error.e, error.b(), String.valueOf(error.c));
                    return;
                } catch (FacebookException e2) {
                    // For a plain FacebookException only the message is passed, with null for the
                    // other two details.
                    loginHandler.s(request, null, e2.getMessage(), null);
                    return;
                }
            default:
                h_2$a_2$a callbackCall = (h_2$a_2$a) this.first;
                d_2 callback = (d_2) this.second;
                z_2 response = (z_2) this.third;
                // When this$0.c.g() returns true, the response is not delivered and a receives an
                // IOException with the message Canceled; otherwise b receives the response.
                if (callbackCall.this$0.c.g()) {
                    callback.a(callbackCall.this$0, new IOException("Canceled"));
                    return;
                } else {
                    callback.b(callbackCall.this$0, response);
                    return;
                }
        }
    }
}
