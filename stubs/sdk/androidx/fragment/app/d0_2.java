// Stand-in for FragmentManager's saved-state step (saveAllStateInternal, package-private in the
// library, shrunk in the app build), as androidx.activity.c_2's default kind uses it.
package androidx.fragment.app;

import android.os.Bundle;

public abstract class d0_2 {
    /** The saved state of every fragment the manager holds. */
    public abstract Bundle W();
}
