package app.payment.detail;

/**
 * Injection entry point of PaymentDetailActivity, called once its context is available (PaymentDetailAttachListener); answered by the activity component.
 */
public interface PaymentDetailInjector {
    void inject();
}
