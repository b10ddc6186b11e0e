/*
 * Keeps a title text, a RelativeLayout row and a subtitle text together in final fields, set once
 * as passed without checks.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TitledRowHolder {
    public final TextView titleView;
    public final RelativeLayout rowLayout;
    public final TextView subtitleView;

    public TitledRowHolder(TextView titleView, RelativeLayout rowLayout, TextView subtitleView) {
        this.titleView = titleView;
        this.rowLayout = rowLayout;
        this.subtitleView = subtitleView;
    }
}
