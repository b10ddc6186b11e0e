package app.checkout;

import android.view.View;

import androidx.lifecycle.Observer;

import com.app.tgtg.R;

import app.ui.ConfirmPopupBuilder;

/**
 * The reservation sheet's timeout observer (the same steps as CaseDispatchObserver case 1, which
 * also serves four other screens). Only true shows the error popup; false is ignored. The popup
 * can't be dismissed without its button, which goes on as ShowDiscoverDialogFourth does. It is
 * anchored to the fragment's view.
 */
public final class TimeoutPopupObserver implements Observer<Boolean> {
    public final CheckoutFragment2 fragment;

    public TimeoutPopupObserver(CheckoutFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean hasError) {
        if (hasError == null || !hasError) {
            return;
        }
        ConfirmPopupBuilder popup = new ConfirmPopupBuilder(fragment.requireActivity());
        popup.setTitleRes(R.string.generic_err_undefined_error);
        popup.setPositiveTextRes(android.R.string.ok);
        popup.setAllowDismiss(false);
        popup.setFocusable(false);
        View anchor = fragment.requireView();
        popup.setAnchorView(anchor);
        popup.setPositiveAction(new ShowDiscoverDialogFourth(fragment));
        popup.show();
    }
}
