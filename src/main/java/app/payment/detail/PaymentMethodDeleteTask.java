/*
 * Deferred action that asks the view model to delete one saved card. It reads the item's payment
 * methods and builds a DeleteCardRequest from the provider, the card identifier and the current
 * user's id. It then launches the delete with the card's list position and whether the card is
 * expired. Items lacking payment methods, provider or identifier are left alone.
 */
package app.payment.detail;

import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel;
import com.app.tgtg.model.remote.payment.CardStatus;
import com.app.tgtg.model.remote.payment.PaymentMethods;
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest;

import app.data.local.UserDataManager;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodDeleteTask implements Runnable {
    public final PaymentDetailActivity activity;
    public final SavedCardAdapter item;
    public final int position;

    /**
     * The constructor takes position before item, unlike the field order.
     */
    public PaymentMethodDeleteTask(PaymentDetailActivity paymentDetailActivity, int i, SavedCardAdapter savedCardAdapter) {
        this.activity = paymentDetailActivity;
        this.position = i;
        this.item = savedCardAdapter;
    }

    @Override
    public final void run() {
        PaymentDetailActivity this$0 = this.activity;
        int i = this.position;
        SavedCardAdapter item = this.item;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        PaymentMethods paymentMethods = item.getPaymentMethods();
        int unused = PaymentDetailActivity.CLASS_INIT;
        // Only cards with a known provider and identifier can be deleted
        if ((paymentMethods != null ? paymentMethods.getPaymentProvider() : null) != null && paymentMethods.getCardIdentifier() != null) {
            String paymentProvider = paymentMethods.getPaymentProvider();
            // The provider is read a second time after the check; this throws if that read now
            // gives null.
            Intrinsics.checkNotNull(paymentProvider);
            String cardIdentifier = paymentMethods.getCardIdentifier();
            String userId = UserDataManager.instance.getUser().getUserId();
            DeleteCardRequest request = new DeleteCardRequest(paymentProvider, cardIdentifier, userId);
            PaymentDetailViewModel viewModel = this$0.getViewModel();
            // true only for CardStatus.EXPIRED; any other or null status gives false.
            boolean expired = paymentMethods.getCardStatus() == CardStatus.EXPIRED;
            // Throws NullPointerException here if getViewModel returned null, before the launch.
            viewModel.getClass();
            DeleteCardLaunch.launchDeleteCard(viewModel, expired, i, request);
        }
    }
}
