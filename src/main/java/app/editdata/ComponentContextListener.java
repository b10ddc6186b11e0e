/*
 * Runs the owning activity's one-time injection step when its context becomes available. The
 * injected flag turns repeated context callbacks into no-ops. On the first call, the owner's
 * generated component is cast to ActivityReadyListener and its onReady runs.
 */
package app.editdata;

import android.content.Context;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

public final class ComponentContextListener implements OnContextAvailableListener {
    public final ComponentActivity2 owner;

    public ComponentContextListener(ComponentActivity2 componentActivity2) {
        this.owner = componentActivity2;
    }

    @Override
    public final void onContextAvailable(Context context) {
        ComponentActivity2 componentActivity2 = this.owner;
        if (!componentActivity2.injected) {
            // The flag is set before onReady runs, so a re-entrant callback during injection does
            // not inject twice.
            componentActivity2.injected = true;
            ActivityReadyListener listener = (ActivityReadyListener) componentActivity2.generatedComponent();
            // This cast requires the owner to be an EditDataActivity; any other subclass fails
            // here with ClassCastException.
            EditDataActivity activity = (EditDataActivity) componentActivity2;
            listener.onReady();
        }
    }
}
