// Stand-in for the Facebook SDK's automatic-advanced-matching view observer (MetadataViewObserver,
// shrunk in the app build), as app.tasks.DispatchTask kind 2 uses it: the observers by activity (f)
// and the step that reads a focused text field (b). Analytics keep and send nothing, so b reads nothing.
package db;

import android.view.View;

import java.util.HashMap;

public final class d_2 {
    /** The observers, keyed by their activity's hash code. */
    public static final HashMap<Integer, d_2> f = new HashMap<>();

    /** Would match the field's text against the advanced-matching rules; the stand-in keeps nothing. */
    public void b(View view) {
    }
}
