/*
 * Decrypts card data held in the auth store with the key pair's private key. The plaintext is
 * wrapped in an authorization payload and passed to submitPayload. Any failure during decryption,
 * including a null key pair or private key, reports a payment error and returns before anything is
 * sent.
 */
package app.checkout.authpayload

import android.util.Base64
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods
import java.security.KeyPair
import javax.crypto.Cipher

suspend fun PayWithBiometricsCoroutine(paymentViewModel: PaymentViewModel, paymentMethods: PaymentMethods, keyPair: KeyPair?, publicKey: String, paymentId: String, start: Long) {
    val decryptedData = try {
        val cipher = paymentViewModel.keyStoreCipher
        val encryptedData = paymentViewModel.paymentRepository.authStore.getEncryptedData(paymentMethods.cardIdentifier)
        cipher.cipher.init(Cipher.DECRYPT_MODE, keyPair!!.private!!)
        // The stored value is Base64 text, so it is decoded to bytes, decrypted, and read back as
        // a UTF-8 string.
        String(cipher.cipher.doFinal(Base64.decode(encryptedData, Base64.DEFAULT)), Charsets.UTF_8)
    } catch (e: Exception) {
        paymentViewModel.onPaymentError(paymentMethods)
        return
    }

    val adyenCustomPayload = AdyenCustomPayload(
        publicKey,
        paymentMethods.cardIdentifier!!
    )

    val authorizationPayload = AuthorizationPayload(
        decryptedData,
        paymentType = paymentMethods.paymentType!!.name,
        type = "adyenAuthorizationPayload",
        customPayload = adyenCustomPayload
    )

    paymentViewModel.submitPayload(authorizationPayload, paymentMethods, paymentId, start)
}
