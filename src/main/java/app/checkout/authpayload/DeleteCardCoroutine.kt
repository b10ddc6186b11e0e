/*
 * Deletes a saved card, first on the server and then from local settings, the card DAO and the
 * Android key store entry named by the card identifier. A short pause comes before loadingState is
 * set to (true, position). Any exception, including one raised after the server delete, posts
 * (false, position).
 */
package app.checkout.authpayload

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import java.security.KeyStore
import kotlinx.coroutines.delay
import settings.AppSettings2

suspend fun deleteCardCoroutine(
    paymentMethods: PaymentMethods,
    viewModel: EmbeddedCheckoutViewModel,
    position: Int
) {
    try {
        val deleteCardRequest = DeleteCardRequest(
            paymentMethods.paymentProvider!!,
            paymentMethods.cardIdentifier,
            viewModel.sessionManager.currentUser.userId
        )
        // The server forgets the card first; a failure there leaves every local record in place.
        viewModel.sessionManager.paymentApi.deleteCard(deleteCardRequest)

        delay(1000)
        viewModel.loadingState.postValue(Pair(true, position))

        // Throws if cardIdentifier is null; the catch then reports (false, position) even though
        // the server call already succeeded.
        val fingerprint = paymentMethods.cardIdentifier!!
        AppSettings2.markCardDeleted(fingerprint)
        AppSettings2.removeCardToken(paymentMethods.cardIdentifier)
        AppSettings2.removeCardOrder(paymentMethods.cardIdentifier)

        viewModel.cardRepository.cardDao.deleteCard(paymentMethods.cardIdentifier!!)

        ("AndroidKeyStore").run {
            // Loading with null is the usual way to open the Android key store; deleteEntry
            // removes the alias.
            val keyStore = KeyStore.getInstance(this)
            keyStore.load(null)
            keyStore.deleteEntry(paymentMethods.cardIdentifier)
        }
    } catch (e: Exception) {
        viewModel.loadingState.postValue(Pair(false, position))
    }
}
