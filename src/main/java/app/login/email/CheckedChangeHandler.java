/*
 * Forwards a compound button's checked state to one of two targets, picked by a kind number. Kind
 * 0 enables the email access activity's button only while the box is checked, and every other kind
 * passes the state on to a terms consent view.
 */
package app.login.email;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import databinding.EmailAccessBinding;

import com.app.tgtg.activities.login.email.EmailAccessActivity;
import com.app.tgtg.activities.login.terms.TermsConsentView;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

    /**
     * Must match the target's type: 0 needs an EmailAccessActivity and any other value a
     * TermsConsentView, or the cast in onCheckedChanged throws.
     */
    public final int kind;
    /**
     * Typed as KeyEvent.Callback because both an activity and a view implement it; it is cast to
     * the concrete type per kind.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeHandler(KeyEvent.Callback callback, int i10) {
        this.kind = i10;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z10) {
        switch (this.kind) {
            case 0:
                EmailAccessActivity activity = (EmailAccessActivity) this.target;
                int i10 = EmailAccessActivity.CODE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                EmailAccessBinding emailAccessBinding = activity.binding;
                // Throws if the activity's binding is still null rather than silently skipping the
                // update.
                Intrinsics.checkNotNull(emailAccessBinding);
                emailAccessBinding.button.setEnabled(z10);
                break;
            default:
                TermsConsentView termsConsentView = (TermsConsentView) this.target;
                int i11 = TermsConsentView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(termsConsentView, "this$0");
                termsConsentView.dispatchChecked(z10);
                break;
        }
    }
}
