package androidx.activity;

import android.os.Bundle;

/** ComponentActivity's saved-state step (c_2 kind 0): the activity-result registry's pending state. */
final class ResultRegistryState {
    private ResultRegistryState() {
    }

    static Bundle save(ComponentActivity activity) {
        Bundle outState = new Bundle();
        activity.getActivityResultRegistry().onSaveInstanceState(outState);
        return outState;
    }
}
