// Stand-in for FragmentActivity's saved-state step (library internal, shrunk in the app build), as
// androidx.activity.c_2 kind 1 uses it: before state is saved the activity marks its fragments
// created; the step itself adds nothing to the saved state.
package androidx.fragment.app;

import android.os.Bundle;

public abstract class s {
    /** Moves the activity's fragments back to the created state. */
    protected abstract void markFragmentsCreated();

    public static Bundle N(s activity) {
        activity.markFragmentsCreated();
        return new Bundle();
    }
}
