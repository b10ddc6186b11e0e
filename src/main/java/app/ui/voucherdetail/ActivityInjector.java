/*
 * Component interface that the voucher detail activity's generated component is cast to for its
 * one-time injection.
 */
package app.ui.voucherdetail;

public interface ActivityInjector {
    void inject();
}
