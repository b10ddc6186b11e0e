package app.databinding;

import android.widget.Button;
import android.widget.TextView;

/**
 * A plain holder for a button and its text, with no lookup or null check.
 */
public final class ButtonAndTextBinding {
    public final Button actionButton;
    public final TextView messageText;

    public ButtonAndTextBinding(Button button, TextView textView) {
        this.actionButton = button;
        this.messageText = textView;
    }
}
