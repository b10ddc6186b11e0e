// Stand-in for the social SDK's codeless click-logging wrapper (an SDK-internal class the app's click router names):
// it wraps a view's click listeners under an event name.
package tracking;

import android.content.Context;
import android.view.View;

public class AnalyticsView {
    private final Context context;
    private final String eventName;
    public View.OnClickListener primaryListener;
    public View.OnClickListener secondaryListener;

    public AnalyticsView(Context context, String eventName, View.OnClickListener primaryListener, View.OnClickListener secondaryListener) {
        this.context = context;
        this.eventName = eventName;
        this.primaryListener = primaryListener;
        this.secondaryListener = secondaryListener;
    }

    public Context getContext() {
        return context;
    }

    public String getEventName() {
        return eventName;
    }
}
