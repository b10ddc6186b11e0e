/*
 * Lets the keyboard submit the unlock form. A released Enter key or the IME done action clicks the
 * binding's continue button, so the same handler runs as for a tap.
 */
package app.teltezo;

import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import app.databinding.GenericInputBinding;

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UnlockStoreEditorActionListener implements TextView.OnEditorActionListener {

    public final GenericInputBinding binding;

    @Override
    public final boolean onEditorAction(TextView textView, int i10, KeyEvent keyEvent) {
        GenericInputBinding genericInputBinding = this.binding;
        int i11 = UnlockHiddenStoreActivity.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(genericInputBinding, "$this_with");
        // Enter key released or IME "done" action
        if ((keyEvent != null && keyEvent.getAction() == 1 && keyEvent.getKeyCode() == 66) || i10 == 6) {
            ((Button) genericInputBinding.continueButton).performClick();
        }
        // Returns true for every action, which also consumes Enter's key-down; because only key-up
        // clicks, one press submits once.
        return true;
    }

    public UnlockStoreEditorActionListener(GenericInputBinding genericInputBinding) {
        this.binding = genericInputBinding;
    }
}
