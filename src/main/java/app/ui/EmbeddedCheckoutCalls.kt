package app.ui

import androidx.lifecycle.MutableLiveData
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import livedata.NavigationChannel

// The call forms EmbeddedCheckoutDialog uses for the checkout view model's state.

internal fun EmbeddedCheckoutViewModel.getItem(): Item? = item

/** The address the user saved for deliveries. */
internal fun EmbeddedCheckoutViewModel.getUserAddress(): UserAddress? = userAddress

internal fun EmbeddedCheckoutViewModel.setUserAddress(address: UserAddress?) {
    userAddress = address
}

/** The address last entered in the form, kept to refill it when the user comes back to it. */
internal fun EmbeddedCheckoutViewModel.getDeliveryAddress(): UserAddress? = deliveryAddress

internal fun EmbeddedCheckoutViewModel.setDeliveryAddress(address: UserAddress?) {
    deliveryAddress = address
}

/** The server's answer to the last address check, shown on the form. */
internal fun EmbeddedCheckoutViewModel.getAddressResponse(): UserAddressValidationResponse? = addressValidationResponse

internal fun EmbeddedCheckoutViewModel.setAddressResponse(response: UserAddressValidationResponse?) {
    addressValidationResponse = response
}

internal fun EmbeddedCheckoutViewModel.getDefaultPaymentMethod(): PaymentMethods? = defaultPaymentMethod

/** True once the address is accepted and the order overview can be shown. */
@Suppress("UNCHECKED_CAST")
internal fun EmbeddedCheckoutViewModel.getItemState(): NavigationChannel<Boolean> = itemState as NavigationChannel<Boolean>

/** The answer to an address check the server did not accept (or could not do). */
@Suppress("UNCHECKED_CAST")
internal fun EmbeddedCheckoutViewModel.getPollState(): NavigationChannel<UserAddressValidationResponse?> =
    pollState as NavigationChannel<UserAddressValidationResponse?>

/** Checks [address] with the server for the order; the answer arrives on itemState or pollState. */
internal suspend fun EmbeddedCheckoutViewModel.updateUserAddress(address: UserAddress) =
    app.checkout.authpayload.updateUserAddress(this, address)

internal fun <T> MutableLiveData<T>.post(value: T) = postValue(value)
