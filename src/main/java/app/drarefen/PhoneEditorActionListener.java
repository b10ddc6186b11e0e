/*
 * On emailField, a released Enter key or the IME Done action (6) clicks closeButton, whose handler
 * calls presenter.submit(); every action is reported as handled.
 */
package app.drarefen;

import android.view.KeyEvent;
import android.widget.TextView;

public final class PhoneEditorActionListener implements TextView.OnEditorActionListener {
    public final DrareFenView host;

    public PhoneEditorActionListener(DrareFenView host) {
        this.host = host;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        DrareFenView drareFenView = this.host;
        // Throws NullPointerException at once when host is null.
        drareFenView.getClass();
        if ((event != null && event.getAction() == 1 && event.getKeyCode() == 66) || actionId == 6) {
            drareFenView.binding.closeButton.performClick();
            return true;
        }
        return true;
    }
}
