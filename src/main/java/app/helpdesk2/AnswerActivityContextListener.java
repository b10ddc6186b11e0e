/*
 * Context-available callback that casts the owner's generated component to AnswerActivityInjector
 * and injects the owner as an AnswerActivity.
 */
package app.helpdesk2;

import android.content.Context;

import com.app.tgtg.activities.helpdesk.ui.AnswerActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once, as soon as its context is available.
 */
public final class AnswerActivityContextListener implements OnContextAvailableListener {

    public final AnswerActivityBase owner;

    public AnswerActivityContextListener(AnswerActivityBase owner){
        this.owner = owner;
    }

    @Override public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // The flag is set before the call, so a later callback skips injection even if this
            // one throws.
            owner.injected = true;
            ((AnswerActivityInjector) owner.generatedComponent()).inject((AnswerActivity) owner);
        }
    }
}
