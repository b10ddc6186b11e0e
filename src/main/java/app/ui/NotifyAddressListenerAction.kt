/*
 * Hands the fragment's current userAddress, which must be non-null, to its parent fragment, which
 * must implement AddressDetailsListener.
 */
package app.ui

class NotifyAddressListenerAction(private val owner: AddressDetailsFragment) : () -> Unit {
    override fun invoke() {
        val parentFragment = owner.parentFragment
        (parentFragment as AddressDetailsFragment.AddressDetailsListener).onAddressUpdated(owner.userAddress!!)
    }
}
