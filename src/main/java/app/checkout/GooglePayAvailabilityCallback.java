/*
 * Receives Adyen's Google Pay availability result for CheckoutFragment. When Google Pay is
 * available and a configuration is present, it builds a GooglePayComponent scoped to the activity,
 * keeps it on the fragment, observes its state and launches the Google Pay screen. Any exception
 * during that setup is logged and, if the fragment still has a context, shown as a generic toast.
 * Otherwise it hides the loading popup and shows an error dialog saying the card is not supported.
 */
package app.checkout;

import android.os.Bundle;
import android.widget.Toast;

import com.adyen.checkout.components.ComponentAvailableCallback;
import com.adyen.checkout.components.base.Configuration;
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod;
import com.adyen.checkout.googlepay.GooglePayComponent;
import com.adyen.checkout.googlepay.GooglePayConfiguration;
import com.app.tgtg.R;

import app.ui.ErrorDialogFragment;
import app.ui.LoadingPopupWindow;
import app.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class GooglePayAvailabilityCallback
        implements ComponentAvailableCallback<GooglePayConfiguration> {

    public final CheckoutFragment fragment;

    public GooglePayAvailabilityCallback(CheckoutFragment checkoutFragment) {
        this.fragment = checkoutFragment;
    }

    @Override
    public final void onAvailabilityResult(boolean z, PaymentMethod paymentMethod, GooglePayConfiguration configuration) {
        CheckoutFragment checkoutFragment = this.fragment;
        GooglePayConfiguration googlePayConfiguration = (GooglePayConfiguration) configuration;
        int i = CheckoutFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(checkoutFragment, "this$0");
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        // Both conditions are needed: an available result without a configuration is treated the
        // same as unavailable.
        if (z && googlePayConfiguration != null) {
            try {
                GooglePayComponent googlePayComponent = GooglePayComponent.PROVIDER.get(
                        (androidx.lifecycle.ViewModelStoreOwner) checkoutFragment.requireActivity(),
                        paymentMethod
                        , googlePayConfiguration
                );
                checkoutFragment.googlePayComponent = googlePayComponent;
                // Its state (valid only once the user confirmed in Google Pay) submits the payment.
                googlePayComponent.observe(checkoutFragment.getViewLifecycleOwner(), new MultiStateObserver(1, checkoutFragment));
                Intrinsics.checkNotNull(googlePayComponent);
                // Launched from the activity with request code 1245, so the result returns through
                // the activity under that code.
                googlePayComponent.startGooglePayScreen(checkoutFragment.requireActivity(), 1245);
            } catch (Exception e) {
                ViewUtilsKt.logError(e);
                // getContext is checked first because requireContext would itself throw once the
                // fragment is detached.
                if (checkoutFragment.getContext() != null) {
                    Toast.makeText(
                            checkoutFragment.requireContext(),
                            R.string.generic_err_undefined_error,
                            0
                    ).show();
                }
            }
        } else {
            Bundle bundle = new Bundle();
            // The dialog arguments are string resource ids, stored under the keys title and
            // message.
            bundle.putInt("title", R.string.payment_error_title_card_not_supported);
            bundle.putInt("message", R.string.payment_error_description_card_not_supported);
            LoadingPopupWindow loadingPopupWindow = checkoutFragment.loadingPopup;
            // The popup is hidden before the dialog appears, so no loading indicator stays on
            // screen behind the error.
            if (loadingPopupWindow != null) {
                loadingPopupWindow.hide();
            }
            ErrorDialogFragment errorDialogFragment = new ErrorDialogFragment();
            errorDialogFragment.setArguments(bundle);
            errorDialogFragment.show(checkoutFragment.getChildFragmentManager(), "error_view");
        }
    }
}
