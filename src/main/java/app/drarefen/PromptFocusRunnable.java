package app.drarefen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * Posted 500 ms after the phone prompt's intro has ended (the fields are focusable by then): the
 * number field takes the focus and the soft keyboard opens on it.
 */
public final class PromptFocusRunnable implements Runnable {
    public final DrareFenView view;

    public PromptFocusRunnable(DrareFenView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.binding.emailField.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view.binding.emailField, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
