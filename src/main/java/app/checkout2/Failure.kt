/*
 * State that wraps a thrown Throwable. Serializing it needs a contextual Throwable serializer
 * registered in the module.
 */
package app.checkout2

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentState.Fail.Thrown")
class Failure(@Contextual val throwable: Throwable) : PaymentState()
