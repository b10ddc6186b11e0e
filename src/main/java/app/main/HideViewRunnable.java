/*
 * Hides the captured view with GONE when run.
 */
package app.main;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final int kind;
    public final View view;

    public HideViewRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so kind has no effect on the result.
        switch (kind) {
            case 0:
                view.setVisibility(View.GONE);
                return;
            default:
                view.setVisibility(View.GONE);
                return;
        }
    }
}
