/*
 * Each method here makes one payment or order call to the remote API with a token check and a
 * single retry. It first runs TokenUtil.validateToken, then makes the request. If the request
 * fails with an HTTP 401, it calls TokenUtil.refreshToken and, if that returns true, repeats the
 * identical request once. Any other failure, or a refresh that returns false, rethrows the
 * original exception. The methods share only the injected paymentApi and the TokenUtil object, so
 * they can be called in any order.
 */
package app.checkout2

import app.data.local.DataGateway
import app.item.repository.OrderSyncer
import app.util.isHttpError
import app.remote.api.ApiService
import app.util.TokenUtil
import com.app.tgtg.model.remote.AbortOrderResponse
import com.app.tgtg.model.remote.order.AdditionalAuthRequest
import com.app.tgtg.model.remote.order.Authorization
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.CreatePaymentRequest
import com.app.tgtg.model.remote.order.response.PaymentResponse
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.response.BiometricsResponse

class PaymentRepository(
    val authStore: DataGateway,
    val paymentApi: ApiService,
    val preferences: OrderSyncer
) {

    suspend fun getOrderStatus(orderId: String): OrderInfo {
        // The token is checked before the first attempt; refreshing happens only after the server
        // has actually answered 401.
        TokenUtil.validateToken()

        return try {
            paymentApi.getOrderStatus(orderId)
        } catch (exception: Exception) {
            // On 401, refresh the token once and retry
            when (isHttpError(401, exception)) {
                // The retry sits inside the catch block, not the try, so any exception it throws,
                // including a second 401, goes straight to the caller. There is at most one retry
                // per call.
                true -> if (TokenUtil.refreshToken()) paymentApi.getOrderStatus(orderId)
                else throw exception
                false -> throw exception
            }
        }
    }

    suspend fun getPaymentStatus(orderId: String): PaymentResponse {
        TokenUtil.validateToken()

        return try {
            // The payment is fetched by the order id: the orderId argument is passed as paymentId.
            paymentApi.getPayment(paymentId = orderId)
        } catch (exception: Exception) {
            when (isHttpError(401, exception)) {
                true -> if (TokenUtil.refreshToken()) paymentApi.getPayment(paymentId = orderId)
                else throw exception
                false -> throw exception
            }
        }
    }

    suspend fun getBioData(orderId: String): BiometricsResponse {
        TokenUtil.validateToken()

        return try {
            // As in getPaymentStatus, the order id serves as the payment id for the biometrics
            // lookup.
            paymentApi.getPaymentBiometrics(paymentId = orderId)
        } catch (exception: Exception) {
            when (isHttpError(401, exception)) {
                true -> if (TokenUtil.refreshToken()) paymentApi.getPaymentBiometrics(paymentId = orderId)
                else throw exception
                false -> throw exception
            }
        }
    }

    /**
     * This wraps the caller's authorization payload, provider and return URL into an Authorization
     * inside a CreatePaymentRequest. The provider comes from paymentMethods.paymentProvider.
     */
    suspend fun payForOrder(
        orderId: String,
        authorization: AuthorizationPayload,
        paymentMethods: PaymentMethods,
        returnUrl: String
    ): PaymentResponse {
        TokenUtil.validateToken()

        return try {
            // If paymentProvider is null, the !! throws a NullPointerException while the request
            // is being built. That happens inside the try, so the exception is handed to the catch
            // block below.
            paymentApi.payForOrder(
                orderId = orderId,
                createPayment = CreatePaymentRequest(
                    Authorization(
                        authorization = authorization,
                        paymentProvider = paymentMethods.paymentProvider!!,
                        returnUrl = returnUrl
                    )
                )
            )
        } catch (exception: Exception) {
            when (isHttpError(401, exception)) {
                true -> {
                    // The retry rebuilds the same CreatePaymentRequest from the unchanged
                    // arguments, so both attempts send identical content.
                    if (TokenUtil.refreshToken()) paymentApi.payForOrder(
                        orderId = orderId,
                        createPayment = CreatePaymentRequest(
                            Authorization(
                                authorization = authorization,
                                paymentProvider = paymentMethods.paymentProvider!!,
                                returnUrl = returnUrl
                            )
                        )
                    ) else {
                        throw exception
                    }
                }
                false -> throw exception
            }
        }
    }

    /**
     * Only Adyen asks for a further authorization (3DS, redirect details), so that is the
     * provider unless the caller names another.
     */
    suspend fun sendAdditionalAuthPayload(
        orderId: String,
        returnUrl: String,
        authorization: AuthorizationPayload,
        paymentProvider: String = "ADYEN"
    ): PaymentResponse {
        // When no provider is passed, the default "ADYEN" is used.
        TokenUtil.validateToken()

        return try {
            // returnUrl is sent twice: once on the AdditionalAuthRequest itself and once inside
            // its Authorization.
            paymentApi.authorizePaymentAdditionally(
                paymentId = orderId,
                extraAuth = AdditionalAuthRequest(
                    returnUrl = returnUrl,
                    authorization = Authorization(authorization, paymentProvider, returnUrl)
                )
            )
        } catch (exception: Exception) {
            when (isHttpError(401, exception)) {
                true -> {
                    if (TokenUtil.refreshToken()) paymentApi.authorizePaymentAdditionally(
                        paymentId = orderId,
                        extraAuth = AdditionalAuthRequest(
                            returnUrl = returnUrl,
                            authorization = Authorization(authorization, paymentProvider, returnUrl)
                        )
                    ) else throw exception
                }
                false -> throw exception
            }
        }
    }

    /**
     * Aborts the order by sending a CancelOrderRequest built with its default constructor, so it
     * carries no caller-supplied fields. It follows the same 401 refresh-and-retry path as the
     * other methods.
     */
    suspend fun cancelOrder(orderId: String): AbortOrderResponse {
        TokenUtil.validateToken()

        return try {
            paymentApi.abortOrder(
                orderId = orderId,
                cancelOrderRequest = CancelOrderRequest()
            )
        } catch (exception: Exception) {
            when (isHttpError(401, exception)) {
                true -> {
                    // A fresh CancelOrderRequest is built for the retry, with the same default
                    // content as the first attempt.
                    if (TokenUtil.refreshToken()) paymentApi.abortOrder(
                        orderId = orderId,
                        cancelOrderRequest = CancelOrderRequest()
                    ) else throw exception
                }
                false -> throw exception
            }
        }
    }
}
