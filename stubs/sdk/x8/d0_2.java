// Stand-in for a Braze SDK internal (shrunk in the app build): the date formatter for property values.
package x8;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class d0_2 {
    private d0_2() {
    }

    /**
     * Formats the date as "yyyy-MM-dd HH:mm:ss" in UTC. The second argument is the SDK's
     * default-argument mask; the callers pass 2, which selects that default format.
     */
    public static String b(Date date, int defaults) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }
}
