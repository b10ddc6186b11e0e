/*
 * Field-less singleton PaymentState; encoding it records only its serial type name.
 */
package app.checkout2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Braintree.GooglePay")
object BraintreeGooglePay : PaymentState()
