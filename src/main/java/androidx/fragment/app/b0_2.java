package androidx.fragment.app;

import android.view.View;

import androidx.core.util.Consumer;

import app.postpurchase.email.EmailPromptView;

import com.app.tgtg.R;
import com.app.tgtg.activities.orderview.OrderActivity;

/**
 * One of several small callbacks on {@code target}, selected by {@code kind} (an R8 lambda group
 * like androidx.activity.k_2). Raw, because its kinds receive different values (an Animator, an
 * Editable). Owners of other kinds add their branches.
 */
@SuppressWarnings("rawtypes")
public final class b0_2 implements Consumer {
    public final int kind;
    public final Object target;

    public b0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 3: {
                // The dim view over the order has faded out; it leaves the layout.
                OrderActivity activity = (OrderActivity) this.target;
                activity.findCachedViewById(R.id.dimView).setVisibility(View.GONE);
                return;
            }
            case 5:
                // Typing in the e-mail field clears the error shown for the last entry.
                ((EmailPromptView) this.target).binding.emailError.setVisibility(View.GONE);
                return;
            default:
                throw new UnsupportedOperationException("b0_2 kind " + this.kind + " is not known");
        }
    }
}
