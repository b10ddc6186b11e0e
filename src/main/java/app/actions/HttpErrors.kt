package app.actions

import android.view.View
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.app.tgtg.model.remote.payment.PaymentMethods
import org.json.JSONObject

/** Helpers the payment step's Java observers call. */
object HttpErrors {

    /** The Adyen payment method a server method carries as JSON (throws when it carries none). */
    @JvmStatic
    fun toPaymentMethod(paymentMethods: PaymentMethods): PaymentMethod =
        PaymentMethod.SERIALIZER.deserialize(JSONObject(paymentMethods.adyenPayload!!))

    @JvmStatic
    fun setOnClickAction(view: View, listener: View.OnClickListener) =
        app.util.HttpErrors.setOnClickAction(view, listener)

    /** The same, for a Kotlin click action. */
    @JvmStatic
    fun setOnClickAction(view: View, action: (View) -> Unit) =
        app.util.HttpErrors.setOnClickAction(view, View.OnClickListener { action(it) })
}
