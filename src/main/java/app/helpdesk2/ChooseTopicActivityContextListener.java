package app.helpdesk2;

import android.content.Context;

import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Context-available callback that injects the choose-topic activity through its generated
 * component, once per owner.
 */
public final class ChooseTopicActivityContextListener implements OnContextAvailableListener {

    public final ChooseTopicActivityBase owner;

    public ChooseTopicActivityContextListener(ChooseTopicActivityBase owner) {
        this.owner = owner;
    }

    @Override public final void onContextAvailable(Context context){
        if (!owner.injected) {
            // Set before injecting, so a later callback never injects again, even after a failure.
            owner.injected = true;
            // owner.generatedComponent() must return a ChooseTopicActivityInjector, and owner must be a
            // ChooseTopicActivity, or a cast throws.
            ChooseTopicActivityInjector injector = (ChooseTopicActivityInjector) owner.generatedComponent();
            ChooseTopicActivity activity = (ChooseTopicActivity) owner;
            // Reached only when both casts above succeed.
            injector.inject();
        }
    }
}
