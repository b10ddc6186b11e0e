package app.checkout.authpayload

import app.data.local.DataGateway

/**
 * The card data stored encrypted (Base64) under the card's identifier when it was saved for
 * biometric payment.
 */
suspend fun DataGateway.getEncryptedData(cardIdentifier: String?): String = fetchRemoteValue(cardIdentifier!!)
