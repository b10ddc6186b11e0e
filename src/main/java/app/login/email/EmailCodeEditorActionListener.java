/*
 * Handles the keyboard action on the email code field. For the IME done action it shows the
 * activity's progress bar, passes the field's text to the presenter's submitCode and consumes the
 * event. Every other action returns false so default handling still runs.
 */
package app.login.email;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import databinding.EmailCodeAccessBinding;

import com.app.tgtg.activities.login.email.EmailCodeAccessActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCodeEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Both fields are fixed at construction and null-checked on every action before use.
     */
    public final EmailCodeAccessActivity activity;
    public final TextInputEditText editText;

    @Override
    public final boolean onEditorAction(TextView textView, int i10, KeyEvent keyEvent) {
        EmailCodeAccessActivity emailCodeAccessActivity = this.activity;
        AppCompatEditText appCompatEditText = this.editText;
        int i11 = EmailCodeAccessActivity.CODE;
        Intrinsics.checkNotNullParameter(emailCodeAccessActivity, "this$0");
        Intrinsics.checkNotNullParameter(appCompatEditText, "$this_with");
        // 6 is the IME "done" action
        if (i10 != 6) {
            // Returning false leaves other actions, such as next or a hardware Enter key event, to
            // the system's default handling.
            return false;
        }
        // Throws if the activity's binding is null, so a submit never happens without the progress
        // bar being shown.
        EmailCodeAccessBinding emailCodeAccessBinding = emailCodeAccessActivity.binding;
        Intrinsics.checkNotNull(emailCodeAccessBinding);
        // 0 is View.VISIBLE, so the progress bar appears before the code is handed to the
        // presenter.
        emailCodeAccessBinding.progressBar.setVisibility(0);
        // String.valueOf turns the Editable into plain text; for a field holding 123456 the
        // presenter receives "123456".
        emailCodeAccessActivity.presenter().submitCode(String.valueOf(appCompatEditText.getText()));
        return true;
    }

    public EmailCodeEditorActionListener(EmailCodeAccessActivity emailCodeAccessActivity, TextInputEditText textInputEditText) {
        this.activity = emailCodeAccessActivity;
        this.editText = textInputEditText;
    }
}
