/*
 * A WorkManager coroutine worker polls a payment's status through PaymentRepository until the
 * payment leaves its pending states or asks for extra authorization. paymentDao and repository are
 * lateinit, so they must be assigned before doWork runs. Final and failed states end the work with
 * a failure result, and pending states repeat with a growing delay. When extra authorization comes
 * with a payload, the action type in that payload decides the outcome. Only the 3-D Secure types
 * store the challenge through paymentDao and succeed with the payment id.
 */
package com.app.tgtg.activities.checkout.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.QrCodeAction
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.ThreeDSecureObject
import com.app.tgtg.model.remote.order.response.PaymentResponse
import app.data.local.Handler2 as PaymentDao
import app.data.local.PaymentData as PaymentEntity
import app.payment.PaymentPollingDependency as PaymentStatusDependency
import kotlinx.coroutines.delay
import org.json.JSONObject
import app.checkout2.PaymentRepository
import app.checkout2.QrActionPaymentState as QrCodeState
import app.checkout2.RedirectActionPaymentState as RedirectState
import app.checkout2.AdyenThreeDS as ThreeDSecureState

class PaymentStatusPolling(context: Context, workerParams: WorkerParameters, private val paymentStatusDependency: PaymentStatusDependency) : CoroutineWorker(context, workerParams) {
    lateinit var paymentDao: PaymentDao
    lateinit var repository: PaymentRepository

    override suspend fun doWork(): Result {
        val outputData = Data.Builder()
        val result: Result = Result.failure()
        var delayLength: Long = 0
        while (true) {
            delay(delayLength)
            Log.d("PaymentStatusPolling", "Doing the work!")
            // The !! throws if the dependency has no payment id, and that ends the work.
            val response: PaymentResponse = repository.getPaymentStatus(paymentStatusDependency.paymentId!!)
            // This branch runs unless the state is ADDITIONAL_AUTHORIZATION_REQUIRED and a payload
            // is present.
            if (OrderState.ADDITIONAL_AUTHORIZATION_REQUIRED != response.state || response.payload == null) {
                if (response.state == OrderState.REAUTHORIZATION_REQUIRED ||
                    response.state == OrderState.FAILED ||
                    response.state == OrderState.ABORTED ||
                    response.state == OrderState.USER_ABORTED
                ) {
                    return result
                }
                // Any state not named here counts as still pending.
                if (response.state != OrderState.AUTHORIZED &&
                    response.state != OrderState.CAPTURED &&
                    response.state != OrderState.PAID &&
                    response.state != OrderState.AUTHORIZED
                ) {
                    // gradually increase the delay while the payment is pending
                    if (delayLength <= 3_000) {
                        delayLength += 750
                    }
                    continue
                }
                // Settled states return the result built at the start, with no output data.
                return result
            }

            // The payload is first read as a generic Action only to get its type, and a null type
            // ends the work.
            val type = Action.SERIALIZER.deserialize(JSONObject(response.payload)).type ?: return result
            when (type) {
                "qrCode" -> {
                    // The same payload is parsed again into the concrete QR code action.
                    val action: QrCodeAction = QrCodeAction.SERIALIZER.deserialize(JSONObject(response.payload))
                    QrCodeState(action)
                    return result
                }
                "redirect" -> {
                    val action: Action = Action.SERIALIZER.deserialize(JSONObject(response.payload))
                    RedirectState(action)
                    return result
                }
                "threeDS2Challenge", "threeDS2Fingerprint", "threeDS2" -> {
                }
                else -> return result
            }

            // store the 3DS challenge for the payment
            val payment = PaymentEntity(
                response.paymentId!!,
                ThreeDSecureState(ThreeDSecureObject(response.paymentId, response.payload, response.paymentProvider))
            )
            // The row is keyed by the payment id, which is also the only value in the success
            // output.
            paymentDao.insert(payment)
            outputData.putString("paymentId", response.paymentId)
            return Result.success(outputData.build())
        }
    }
}
