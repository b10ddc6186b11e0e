/*
 * When the popup closes, runs one of two optional callbacks on the dialog builder, chosen by its
 * clicked flag. This separates a dismissal after a click from one without a click. A missing
 * callback is skipped.
 */
package app.ui;

import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final AlertDialogBuilder owner;

    public PopupDismissListener(AlertDialogBuilder alertDialogBuilder) {
        this.owner = alertDialogBuilder;
    }

    @Override
    public final void onDismiss() {
        AlertDialogBuilder owner = this.owner;
        if (owner.clicked) {
            Function0<Unit> onDismissAfterClick = owner.onDismissAfterClick;
            if (onDismissAfterClick != null) {
                onDismissAfterClick.invoke();
            }
        } else {
            Function0<Unit> onDismissWithoutClick = owner.onDismissWithoutClick;
            if (onDismissWithoutClick != null) {
                onDismissWithoutClick.invoke();
            }
        }
    }
}
