/*
 * Records the card saved without biometrics, then always completes the payment. If there is no
 * biometrics response, it posts a Failure and saves nothing. Otherwise it appends the card
 * identifier to the known ids under the user id plus "_storeCardNoBio".
 */
package app.checkout

import app.data.local.UserDataManager
import settings.AppSettings2
import app.checkout2.Failure

class SaveBiometricCardAction(
    val fragment: CheckoutFragment,
    val identifier: String,
) : () -> Unit {

    override fun invoke() {
        val biometricsResponse = fragment.viewModel.biometricsResponse
        if (biometricsResponse == null) {
            fragment.viewModel.failures.value = Failure(Exception("BioData is null"))
        } else {
            val cardIdentifier = biometricsResponse.savedPaymentMethodIdentifier!!
            val userIdentifier = UserDataManager.user?.userId
            val cardIds = AppSettings2.cardIds()
            // Known ids [a, b] and new card c store "a,b,c"; with no ids, just "c".
            val payload = if (cardIds.isNotEmpty()) {
                cardIds.joinToString(",") + "," + cardIdentifier
            } else {
                cardIdentifier
            }
            AppSettings2.preferences().edit().putString(
                userIdentifier + "_storeCardNoBio", payload,
            ).apply()
        }
        fragment.completePayment(identifier)
    }
}
