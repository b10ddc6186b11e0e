/*
 * Injects an EmailAccessActivityBase when its context becomes available. The first callback marks
 * the owner injected, casts its generated component to EmailAccessEntryPoint and calls
 * onEntryReady. Any later callback returns at once.
 */
package app.login.email;

import android.content.Context;

import com.app.tgtg.activities.login.email.EmailAccessActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmailAccessContextListener implements OnContextAvailableListener {

    public final EmailAccessActivityBase owner;

    public EmailAccessContextListener(EmailAccessActivityBase emailAccessActivityBase) {
        this.owner = emailAccessActivityBase;
    }

    @Override
    public final void onContextAvailable(Context context) {
        EmailAccessActivityBase emailAccessActivityBase = this.owner;
        if (emailAccessActivityBase.injected) {
            return;
        }
        // Set before the component is fetched, so a callback that arrives during injection also
        // returns early.
        emailAccessActivityBase.injected = true;
        EmailAccessEntryPoint entryPoint = (EmailAccessEntryPoint) emailAccessActivityBase.generatedComponent();
        EmailAccessActivity emailAccessActivity = (EmailAccessActivity) emailAccessActivityBase;
        entryPoint.onEntryReady();
    }
}
