/*
 * Handles an editor action on a text field by moving focus or pressing a button, with kind
 * choosing both the target type and the trigger. Both branches accept a released Enter key (action
 * 1, key code 66) or one IME action. They always return true, so the action is consumed even when
 * nothing happens.
 */
package app.drarefen;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity;

import app.databinding.GenericInputBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 expects a DrareFenView; any other kind expects a GenericInputBinding.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final Object target;

    public EditorActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (this.kind) {
            case 0:
                DrareFenView drareFenView = (DrareFenView) this.target;
                drareFenView.getClass();
                // IME action 5 is Next; it moves focus to the view's emailField.
                if ((event != null && event.getAction() == 1 && event.getKeyCode() == 66) || actionId == 5) {
                    drareFenView.binding.emailField.requestFocus();
                    break;
                }
                break;
            default:
                GenericInputBinding genericInputBinding = (GenericInputBinding) this.target;
                int requestCode = AddVoucherActivity.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(genericInputBinding, "$this_with");
                // IME action 6 is Done; it submits by clicking continueButton.
                if ((event != null && event.getAction() == 1 && event.getKeyCode() == 66) || actionId == 6) {
                    ((Button) genericInputBinding.continueButton).performClick();
                    break;
                }
                break;
        }
        return true;
    }
}
