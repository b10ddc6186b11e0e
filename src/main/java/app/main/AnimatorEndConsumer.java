/*
 * Applies one fixed change to the captured view when accept is called, chosen by kind.
 */
package app.main;

import android.view.View;

import com.app.tgtg.R;

import consumers.ObjectConsumer;

public final class AnimatorEndConsumer implements ObjectConsumer {
    public final int kind;
    public final View view;

    public AnimatorEndConsumer(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void accept(Object value) {
        // The passed value is ignored; kind 0 hides the view with GONE, and any other kind, not
        // only 1, swaps its background to the selected star.
        switch (kind) {
            case 0:
                {
                    View view = this.view;
                    view.setVisibility(View.GONE);
                    return;
                }
            default:
                {
                    View view = this.view;
                    view.setBackgroundResource(R.drawable.star_selected);
                    return;
                }
        }
    }
}
