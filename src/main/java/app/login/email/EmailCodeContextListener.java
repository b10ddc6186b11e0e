/*
 * Injects an EmailCodeAccessActivityBase when its context becomes available. The first callback
 * marks the owner injected, casts its generated component to EmailCodeEntryPoint and calls
 * onCodeEntryReady. Any later callback returns at once.
 */
package app.login.email;

import android.content.Context;

import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmailCodeContextListener implements OnContextAvailableListener {

    public final EmailCodeAccessActivityBase owner;

    public EmailCodeContextListener(EmailCodeAccessActivityBase emailCodeAccessActivityBase) {
        this.owner = emailCodeAccessActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        EmailCodeAccessActivityBase emailCodeAccessActivityBase = this.owner;
        if (emailCodeAccessActivityBase.injected) {
            return;
        }
        // Set before the component is fetched, so a callback that arrives during injection also
        // returns early.
        emailCodeAccessActivityBase.injected = true;
        EmailCodeEntryPoint entryPoint = (EmailCodeEntryPoint) emailCodeAccessActivityBase.generatedComponent();
        EmailCodeAccessActivity emailCodeAccessActivity = (EmailCodeAccessActivity) emailCodeAccessActivityBase;
        entryPoint.onCodeEntryReady();
    }
}
