/*
 * A plain holder that keeps one button and three text views together in final fields, so callers
 * can pass them around as one object. It looks up nothing and checks nothing.
 */
package app.databinding;

import android.widget.Button;
import android.widget.TextView;

public final class ButtonLabelsHolder {
    public final Button actionButton;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView footerView;

    public ButtonLabelsHolder(Button actionButton, TextView titleView, TextView subtitleView, TextView footerView) {
        this.actionButton = actionButton;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }
}
