package app.checkout

import com.app.tgtg.model.remote.item.response.Item

/**
 * Names under which the hosts open the reservation sheet ([CheckoutFragment2]) in its four
 * modes. The host shows the returned fragment.
 */
object CheckoutFragmentFactory {

    /** A plain reservation; fillerType is passed through to the sheet. */
    fun newFillerInstance(item: Item?, enterFrom: String?, returnUrl: String, fillerType: String?): CheckoutFragment2 =
        CheckoutFragment2.newInstance(item, enterFrom, returnUrl, fillerType)

    /** The payment provider app is missing. */
    fun newNoProviderInstance(item: Item?, enterFrom: String?, returnUrl: String?): CheckoutFragment2 =
        CheckoutFragment2.newInstanceNoProvider(item, enterFrom, returnUrl)

    /** The order is to be cancelled; showDialog asks the sheet to confirm it first. */
    fun newCancelInstance(item: Item?, enterFrom: String?, returnUrl: String?, showDialog: Boolean): CheckoutFragment2 =
        CheckoutFragment2.newInstanceForCancel(item, enterFrom, returnUrl, showDialog)

    /** The user left the payment provider without paying. */
    fun newUserAbortedInstance(item: Item?, enterFrom: String?, returnUrl: String?): CheckoutFragment2 =
        CheckoutFragment2.newInstanceUserAborted(item, enterFrom, returnUrl)
}
