/*
 * Routes a Consumer callback to one of two UI actions, chosen by the kind code given at
 * construction. Kind 0 handles a popup click. Any other kind defers a callback until the feedback
 * sheet's root has been laid out again. The argument passed to accept is ignored in both branches.
 */
package app.ui;

import android.view.View;
import android.widget.PopupWindow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.core.util.Consumer;

public final class CallbackAdapter implements Consumer {
    /**
     * The kind must match the owner and target types, because each branch casts them unchecked and
     * a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object target;

    public CallbackAdapter(Object obj, int i, Object obj2) {
        this.kind = i;
        this.owner = obj;
        this.target = obj2;
    }

    @Override
    public final void accept(Object p0) {
        switch(this.kind) {
            case 0: {
                // popup content clicked: run the click callback, then close the popup
                AlertDialogBuilder dialogBuilder = (AlertDialogBuilder) this.owner;
                PopupWindow popupWindow = (PopupWindow) this.target;
                Function0<Unit> onClick = dialogBuilder.onClick;
                if (onClick != null) {
                    onClick.invoke();
                }
                // The popup is dismissed even when no click callback is set.
                popupWindow.dismiss();
                return;
            }
            default: {
                // animation finished: wait for the next layout pass of the sheet's root
                UserFeedbackBottomSheet sheet = (UserFeedbackBottomSheet) this.owner;
                Function0 onEnd = (Function0) this.target;
                View root = sheet.getBinding().getRoot();
                // The sheet, its root view and the end callback are handed to a one-time layout
                // listener rather than run immediately.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener2(root, sheet, onEnd));
                return;
            }
        }
    }
}
