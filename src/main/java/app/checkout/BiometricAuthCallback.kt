/*
 * Handles the result of the biometric prompt shown at checkout. When the user taps the prompt's
 * negative button, the payment methods go back to the view model to pay without biometrics. Any
 * other error only ends the processing state. On success it loads the key pair stored in the
 * Android key store under the card identifier and reads the payment type from the stored JSON
 * payload. It then starts the biometric payment in the view model's coroutine scope, together with
 * the selected identifier and the time the prompt started.
 */
package app.checkout

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.viewModelScope
import app.checkout.authpayload.PayWithBiometricsCoroutine
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import java.security.KeyPair
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import kotlinx.coroutines.launch
import org.json.JSONObject

class BiometricAuthCallback(
    val fragment: CheckoutFragment,
    val methods: PaymentMethods,
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // ERROR_NEGATIVE_BUTTON is the code reported when the user presses the negative button, so
        // this path continues with the ordinary payment rather than stopping.
        if (BiometricPrompt.ERROR_NEGATIVE_BUTTON == errorCode) {
            fragment.viewModel.usePaymentMethod(methods)
        } else {
            fragment.setProcessing(false)
        }
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        fragment.clearErrors()
        val identifier = fragment.selection.identifier
        // Without a selected identifier there is nothing to pay for, so the failure is shown
        // before any key or payload is read.
        if (identifier == null) {
            fragment.showAuthFailure()
        } else {
            val model = fragment.viewModel
            val biometricStartTimeMillis = fragment.biometricStartTimeMillis
            val keyStoreCipher = model.keyStoreCipher
            // A null card identifier here, or a null payload or type below, throws
            // NullPointerException before any coroutine starts.
            val keyAlias = methods.cardIdentifier!!
            // The pair stays null when the key is missing or cannot be recovered
            val privateKeyObject = keyStoreCipher.keyStore.let {
                try {
                    // The key is read with a null password; a missing entry under the alias gives
                    // null.
                    val key = it.getKey(keyAlias, null) as PrivateKey?
                    val certificate = it.getCertificate(keyAlias)
                    val publicKey = certificate?.publicKey
                    if (key == null || publicKey == null) {
                        null
                    } else {
                        KeyPair(publicKey, key)
                    }
                } catch (exception: UnrecoverableKeyException) {
                    null
                }
            }
            val paymentMethod = PaymentMethod.SERIALIZER.deserialize(JSONObject(methods.adyenPayload!!))
            val requestType = paymentMethod.type!!
            // The work runs in viewModelScope, so it is tied to the view model's lifetime, not the
            // fragment's.
            model.viewModelScope.launch {
                PayWithBiometricsCoroutine(
                    model,
                    methods,
                    privateKeyObject,
                    requestType,
                    identifier,
                    biometricStartTimeMillis,
                )
            }
        }
    }
}
