package app.checkout;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.model.remote.payment.Price;
import com.braintreepayments.api.BraintreeException;
import com.braintreepayments.api.GooglePayActivity;
import com.braintreepayments.api.b1;
import com.braintreepayments.api.d1_2;
import com.braintreepayments.api.e1_2;
import com.braintreepayments.api.k1_2;

import app.ui.LoadingPopupWindow;
import pl.j_2;
import pl.u_2;

/**
 * Builds a Google Pay request for the order price and launches it through the Braintree client, or
 * reports Google Pay as unavailable.
 */
public final class GooglePayRequester {

    public final u_2 value;

    public final Price price;

    public final CheckoutFragment fragment;

    public final e1_2 googlePayClient;

    public GooglePayRequester(u_2 value, Price price, CheckoutFragment fragment, e1_2 googlePayClient) {
        this.value = value;
        this.price = price;
        this.fragment = fragment;
        this.googlePayClient = googlePayClient;
    }

    /**
     * When isReadyToPay is false, it only reports unavailability. When it is true and exc is
     * non-null, the request is still launched and unavailability is reported afterwards.
     */
    public final void requestPayment(boolean isReadyToPay, Exception exc) {
        u_2 value = this.value;
        Price price = this.price;
        CheckoutFragment checkoutFragment = this.fragment;
        e1_2 googlePayClient = this.googlePayClient;
        int initMarker = CheckoutFragment.INIT_MARKER;
        if (isReadyToPay) {
            k1_2 request = new k1_2();
            qe.o_2 transactionInfo = new qe.o_2();
            transactionInfo.c = String.valueOf(value.b);
            // Status 3 is the final-price status named in the messages below, so a total price is
            // required and the status 1 and 2 rules never apply here.
            transactionInfo.b = 3;
            String currency = price.getCurrency();
            j_2.c(currency);
            transactionInfo.d = currency;
            fd.o_2.g(currency, "currencyCode must be set!");
            int status = transactionInfo.b;
            // Any status other than 1, 2 or 3 throws IllegalArgumentException.
            if (status != 1) {
                if (status == 2) {
                    fd.o_2.g(transactionInfo.c, "An estimated total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_ESTIMATED!");
                } else if (status != 3) {
                    throw new IllegalArgumentException("totalPriceStatus must be set to one of WalletConstants.TotalPriceStatus!");
                }
            }
            if (transactionInfo.b == 3) {
                fd.o_2.g(transactionInfo.c, "An final total price must be set if totalPriceStatus is set to WalletConstants.TOTAL_PRICE_STATUS_FINAL!");
            }
            request.b = transactionInfo;
            LoadingPopupWindow loadingPopupWindow = checkoutFragment.loadingPopup;
            if (loadingPopupWindow != null) {
                // The loading popup is hidden before the Google Pay sheet is launched.
                loadingPopupWindow.hide();
            }
            FragmentActivity activity = checkoutFragment.requireActivity();
            b1 callback = new b1(googlePayClient);
            // "google-payment.selected" is sent before the manifest check, so a failed launch
            // records both selected and failed.
            googlePayClient.a.d("google-payment.selected");
            com.braintreepayments.api.o_2 braintreeClient = googlePayClient.a;
            Context context = braintreeClient.g;
            // Google Pay needs GooglePayActivity declared in the manifest with the transparent theme.
            ActivityInfo activityInfo = null;
            try {
                ActivityInfo[] activities = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
                if (activities != null) {
                    for (ActivityInfo candidate : activities) {
                        if (candidate.name.equals(GooglePayActivity.class.getName())) {
                            activityInfo = candidate;
                            break;
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException ignored) {
                // treated as a missing activity
            }
            // Launching needs GooglePayActivity in this package's manifest with the
            // bt_transparent_activity theme. Otherwise the error goes to the callback and no sheet
            // opens. A NameNotFoundException counts as a missing activity.
            if (activityInfo == null || activityInfo.getThemeResource() != R.style.bt_transparent_activity) {
                BraintreeException e3 = new BraintreeException("GooglePayActivity was not found in the Android manifest, or did not have a theme of R.style.bt_transparent_activity");
                callback.a.c.y(e3);
                googlePayClient.a.d("google-payment.failed");
            } else if (request.b == null) {
                BraintreeException e2 = new BraintreeException("Cannot pass null TransactionInfo to requestPayment");
                callback.a.c.y(e2);
                googlePayClient.a.d("google-payment.failed");
            } else {
                braintreeClient.b(new d1_2(googlePayClient, callback, request, activity));
            }
            if (exc != null) {
                checkoutFragment.onGooglePayUnavailable();
            }
        } else {
            checkoutFragment.onGooglePayUnavailable();
        }
    }
}
