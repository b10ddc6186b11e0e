package app.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import javax.crypto.Cipher

/**
 * Holds an RSA [Cipher] and the loaded Android keystore.
 */
class KeyStoreCipher {
    /**
     * This padding has to match the PKCS1 encryption padding set on the generated key, or
     * initialising the cipher with that key fails.
     */
    val cipher: Cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
    /**
     * load(null) initialises the AndroidKeyStore, which takes no stream or password; it must run
     * before any entry is read.
     */
    val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    companion object {
        /**
         * generates [KeyPair] and stores it in the keystore.
         */
        @JvmStatic
        fun generateKeyPair(alias: String): KeyPair {
            // RSA key pair generator backed by the Android keystore.
            val generator: KeyPairGenerator =
                KeyPairGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_RSA,
                    "AndroidKeyStore"
                )

            // describes what the key is for and how it may be used.
            val params =
                KeyGenParameterSpec.Builder(
                    alias,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setRandomizedEncryptionRequired(true) // require randomized encryption
                    .build()

            // generate the key using the above parameters.
            generator.initialize(params)
            // The private key stays inside the keystore, and the returned pair only refers to it.
            val keyPair = generator.generateKeyPair()

            return keyPair
        }
    }
}
