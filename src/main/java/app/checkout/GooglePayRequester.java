/*
 * Receives the Google Pay readiness answer. When ready, it builds a final-price transaction from
 * the shared amount and the price's currency, hides the fragment's loading popup and asks the
 * client to open the payment sheet from the fragment's activity. When not ready, or when an
 * exception comes with the answer, the fragment is told Google Pay is unavailable.
 */
package app.checkout;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.model.remote.payment.Price;
import com.braintreepayments.api.GooglePayClient;
import com.braintreepayments.api.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.GooglePayRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;

import app.ui.LoadingPopupWindow;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class GooglePayRequester implements GooglePayIsReadyToPayCallback {

    /**
     * Its element is read only when the result arrives, so the amount is whatever the holder
     * stored last, not a value taken at construction.
     */
    public final Ref.DoubleRef value;

    public final Price price;

    public final CheckoutFragment fragment;

    public final GooglePayClient googlePayClient;

    public GooglePayRequester(Ref.DoubleRef value, Price price, CheckoutFragment fragment, GooglePayClient googlePayClient) {
        this.value = value;
        this.price = price;
        this.fragment = fragment;
        this.googlePayClient = googlePayClient;
    }

    @Override
    public final void onResult(boolean isReadyToPay, Exception exc) {
        Ref.DoubleRef value = this.value;
        Price price = this.price;
        CheckoutFragment checkoutFragment = this.fragment;
        GooglePayClient googlePayClient = this.googlePayClient;
        int initMarker = CheckoutFragment.INIT_MARKER;
        if (isReadyToPay) {
            // The total is the double formatted by String.valueOf, so 12.5 becomes "12.5" and 3.0
            // becomes "3.0".
            GooglePayRequest request = new GooglePayRequest();
            String currency = price.getCurrency();
            // A null currency fails here, before any transaction info is built.
            Intrinsics.checkNotNull(currency);
            // The final-price status requires a total price; build() checks it and the currency.
            request.setTransactionInfo(TransactionInfo.newBuilder()
                    .setTotalPrice(String.valueOf(value.element))
                    .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                    .setCurrencyCode(currency)
                    .build());
            // A null popup is skipped; otherwise it is hidden before the sheet is requested.
            LoadingPopupWindow loadingPopupWindow = checkoutFragment.loadingPopup;
            if (loadingPopupWindow != null) {
                loadingPopupWindow.hide();
            }
            FragmentActivity activity = checkoutFragment.requireActivity();
            // Failures (such as GooglePayActivity missing from the manifest) go to the client's
            // listener and no sheet opens.
            googlePayClient.requestPayment(activity, request);
            // This check runs after the request is issued, so when an exception is present both
            // the sheet request and the unavailable path happen.
            if (exc != null) {
                checkoutFragment.onGooglePayUnavailable();
            }
        } else {
            checkoutFragment.onGooglePayUnavailable();
        }
    }
}
