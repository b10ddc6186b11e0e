package app.login.email;

import android.content.Context;

import com.app.tgtg.activities.login.email.EmailAccessActivity;

/**
 * Runs the one-time setup when the activity's context first becomes available.
 */
public final class EmailAccessContextListener implements e.b_2 {

    public final EmailAccessActivityBase owner;

    public EmailAccessContextListener(EmailAccessActivityBase emailAccessActivityBase) {
        this.owner = emailAccessActivityBase;
    }

    @Override
    public final void a(Context context) {
        EmailAccessActivityBase emailAccessActivityBase = this.owner;
        // The injected flag makes any later callback a no-op, so onEntryReady runs once.
        if (emailAccessActivityBase.injected) {
            return;
        }
        emailAccessActivityBase.injected = true;
        EmailAccessEntryPoint entryPoint = (EmailAccessEntryPoint) emailAccessActivityBase.j();
        EmailAccessActivity emailAccessActivity = (EmailAccessActivity) emailAccessActivityBase;
        entryPoint.onEntryReady();
    }
}
