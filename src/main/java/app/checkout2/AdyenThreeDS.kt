/*
 * PaymentState wrapping a ThreeDSecureObject, encoded under the key "obj" rather than the property
 * name threeDSecure.
 */
package app.checkout2

import com.app.tgtg.model.remote.order.ThreeDSecureObject
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Adyen.ThreeDS")
class AdyenThreeDS(@SerialName("obj") val threeDSecure: ThreeDSecureObject) : PaymentState()
