package app.helpdesk2;

import android.content.Context;

import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity;

public final class ChooseTopicActivityContextListener implements e.b_2 {

    public final ChooseTopicActivityBase owner;

    public ChooseTopicActivityContextListener(ChooseTopicActivityBase owner) {
        this.owner = owner;
    }

    @Override public final void a(Context context){
        // Setting the flag first keeps any later context callback from injecting again.
        if (!owner.injected) {
            owner.injected = true;
            // owner.j() must return a ChooseTopicActivityInjector, and owner must be a
            // ChooseTopicActivity, or a cast throws.
            ChooseTopicActivityInjector injector = (ChooseTopicActivityInjector) owner.j();
            ChooseTopicActivity activity = (ChooseTopicActivity) owner;
            injector.inject();
        }
    }
}
