// Stand-in for the Facebook SDK's codeless ViewIndexer (shrunk in the app build), as
// app.tasks.DispatchTask kind 3 uses it: its log tag (e), the timer that drives indexing (c) and the
// digest of the last indexed tree (d).
package fb;

import java.util.Timer;

public final class f_2 {
    public static final String e = "ViewIndexer";
    public Timer c;
    public String d;
}
