package app.helpdesk2;

import android.content.Context;

import com.app.tgtg.activities.helpdesk.ui.AnswerActivity;

/**
 * Injects the activity once, as soon as its context is available.
 */
public final class AnswerActivityContextListener implements e.b_2 {

    public final AnswerActivityBase owner;

    public AnswerActivityContextListener(AnswerActivityBase owner){
        this.owner = owner;
    }

    /**
     * owner must really be an AnswerActivity or the cast throws; the context argument is not read.
     */
    @Override public final void a(Context context) {
        // The flag is set before injecting, so a repeated callback never injects twice.
        if (!owner.injected) {
            owner.injected = true;
            ((AnswerActivityInjector) owner.j()).inject((AnswerActivity) owner);
        }
    }
}
