/*
 * Context-available callback that injects the owning activity through its generated component. The
 * owner's injected flag makes it a one-time step.
 */
package app.helpdesk2;

import android.content.Context;

import com.app.tgtg.activities.helpdesk.ui.ChooseQuestionActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChooseQuestionActivityContextListener implements OnContextAvailableListener {

    public final ChooseQuestionActivityBase owner;

    public ChooseQuestionActivityContextListener(ChooseQuestionActivityBase owner) {
    this.owner = owner;
    }

    @Override public final void onContextAvailable(Context context) {
        if (!owner.injected) {
            // Setting the flag first means a second callback, or a retry after a throw, does
            // nothing.
            owner.injected = true;
            // owner.generatedComponent() must return a ChooseQuestionActivityInjector, and owner must be a
            // ChooseQuestionActivity, or a cast throws.
            ChooseQuestionActivityInjector injector = (ChooseQuestionActivityInjector) owner.generatedComponent();
            ChooseQuestionActivity activity = (ChooseQuestionActivity) owner;
            // The no-argument inject() is called only after both casts above succeed.
            injector.inject();
        }
    }
}
