/*
 * A WorkManager coroutine worker polls the status of the order named by the "orderId" input until
 * the order settles, times out or an error occurs. Each pass waits, checks the token, then calls
 * fetchOrder, which builds the shared ApiClient if needed and retries once after a token refresh
 * on HTTP 401. A RESERVED order succeeds and passes "withRecurring" on. Final order states give a
 * plain failure, 30 minutes without one gives a failure marked "timeOut", and any thrown error
 * gives a failure carrying its text.
 */
package com.app.tgtg.activities.checkout.workers

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import app.remote.api.ApiClient
import app.util.TokenUtil
import com.app.tgtg.model.remote.order.OrderInfo
import app.util.isHttpError
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class OrderPolling(appContext: Context, workerParams: WorkerParameters) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        val outputData = Data.Builder()
        val orderId = inputData.getString("orderId")
        // The safe cast turns a missing or non-boolean value into false instead of throwing.
        val isWithRecurring = inputData.keyValueMap["withRecurring"] as? Boolean ?: false

        // A missing or empty id fails at once, before any network call.
        if (orderId.isNullOrEmpty()) {
            return Result.failure()
        }
        val startTime = System.currentTimeMillis()
        val timeOut = TimeUnit.MINUTES.toMillis(30)
        // A zero start delay makes the first poll run immediately.
        var delayLength: Long = 0
        var result: Result = Result.failure()
        loop@ while (true) {
            // wait before each poll
            delay(delayLength)
            try {
                TokenUtil.validateToken()
                //fetch the order
                val order = fetchOrder(orderId)
                //process the order
                when (order.state) {
                    OrderInfo.OrderInfoState.RESERVED -> {
                        outputData.putBoolean("withRecurring", isWithRecurring)
                        result = Result.success(outputData.build())
                        break@loop
                    }
                    OrderInfo.OrderInfoState.PAID,
                    OrderInfo.OrderInfoState.REDEEMED,
                    OrderInfo.OrderInfoState.ABORTED,
                    OrderInfo.OrderInfoState.USER_ABORTED,
                    OrderInfo.OrderInfoState.CANCELLED -> {
                        break@loop
                    }
                    else -> {
                        // The elapsed time is measured from the start of doWork, so the waits
                        // count toward the 30 minutes.
                        if (System.currentTimeMillis() - startTime > timeOut) {
                            outputData.putBoolean("timeOut", true)
                            result = Result.failure(outputData.build())
                            break@loop
                        }
                        // gradually increase the delay if not done
                        if (delayLength <= 4_000) {
                            delayLength += 1_000
                        }
                    }
                }
            } catch (e: Throwable) {
                // Errors from token validation and from fetchOrder end polling rather than being
                // retried.
                outputData.putString("throwable", e.toString())
                result = Result.failure(outputData.build())
                break@loop
            }
        }

        Log.d("OrderPolling", "doWork: $result")
        return result
    }

    /**
     * The order is fetched at most twice: a second failure, or a failed refresh, is rethrown to
     * doWork's catch.
     */
    private suspend fun fetchOrder(orderId: String): OrderInfo {
        try {
            if (ApiClient.instance == null) {
                // No instance set so lets build one
                ApiClient.instance = ApiClient(true)
            }
            return ApiClient.instance!!.api.getOrderStatus(orderId)
        } catch (ex: Exception) {
            val isUnAuthorized = isHttpError(401, ex)
            if (isUnAuthorized) {
                val couldUpdateToken = TokenUtil.refreshToken()
                if (couldUpdateToken) {
                    if (ApiClient.instance == null) {
                        ApiClient.instance = ApiClient(true)
                    }
                    return ApiClient.instance!!.api.getOrderStatus(orderId)
                } else {
                    throw ex
                }
            } else {
                throw ex
            }
        }
    }
}
