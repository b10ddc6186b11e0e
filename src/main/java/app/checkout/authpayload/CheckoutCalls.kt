package app.checkout.authpayload

import app.checkout2.PaymentRepository
import app.data.local.DataGateway
import app.data.local.UserDataManager
import app.remote.api.ApiService
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import settings.AppSettings2

/*
 * The call forms the checkout coroutines use, over the services' own members.
 */

/** Sets the delivery address of the order; the server answers whether it can deliver there. */
internal suspend fun ApiService.validateUserAddress(orderId: String, userAddress: UserAddress): UserAddressValidationResponse =
    setOrderAddress(orderId, userAddress)

/** The signed-in user; throws when nobody is signed in. */
internal val PaymentRepository.currentUser: UserData
    get() = UserDataManager.user ?: throw IllegalStateException("No signed-in user")

/** Where the data of the cards saved for biometric payment is kept. */
internal val EmbeddedCheckoutViewModel.cardRepository: PaymentRepository get() = sessionManager

internal val PaymentRepository.cardDao: DataGateway get() = authStore

/** Drops the stored data of a saved card (the same store call the payment details screen makes). */
internal suspend fun DataGateway.deleteCard(cardIdentifier: String) = storeRemoteValue(cardIdentifier)

private fun cardKey(name: String, cardIdentifier: String?) = "${UserDataManager.user?.userId}_${name}_$cardIdentifier"

/** Forgets the token kept for a saved card. */
internal fun AppSettings2.removeCardToken(cardIdentifier: String?) {
    prefs().edit().remove(cardKey("cardToken", cardIdentifier)).apply()
}

/** Forgets the place a saved card had in the user's list of cards. */
internal fun AppSettings2.removeCardOrder(cardIdentifier: String?) {
    prefs().edit().remove(cardKey("cardOrder", cardIdentifier)).apply()
}
