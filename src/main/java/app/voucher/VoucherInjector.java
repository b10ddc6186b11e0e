package app.voucher;

/**
 * The voucher detail activity's injector under the name the activity component lists.
 */
public interface VoucherInjector extends app.ui.voucherdetail.ActivityInjector {
}
