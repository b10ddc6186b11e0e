/*
 * Wraps the ApiService login endpoints. The pin, request-token and partner logins share one shape:
 * they call TokenUtil.validateToken, make the call, and on a 401 detected by isHttpError they
 * refresh and retry once, rethrowing every other failure. The polling-id login skips token
 * handling entirely and turns the raw response into an AuthResult.
 */
package app.item.repository

import app.util.isHttpError
import app.remote.api.ApiService
import app.util.TokenUtil
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.response.LoginResponse

internal class AuthRepository(val apiService: ApiService) {
    // On a 401 the call is repeated once if the token could be refreshed.
    suspend fun authByRequestPin(body: AuthByRequestPinRequest): LoginResponse {
        // Validation runs only once, before the first attempt; the retry after refreshToken does
        // not validate again.
        TokenUtil.validateToken()
        return try {
            apiService.authenticateByPin(body)
        } catch (e: Exception) {
            if (isHttpError(code = 401, throwable = e)) {
                if (TokenUtil.refreshToken()) {
                    // The retry sits outside the try, so its failure, including a second 401, goes
                    // straight to the caller.
                    apiService.authenticateByPin(body)
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
    }

    suspend fun authByRequestPollingId(body: AuthByRequestPollingIdRequest): AuthResult {
        // Exceptions thrown by this call are not caught here and reach the caller unchanged.
        val response = apiService.authenticateByPollingId(body)
        val code = response.code()

        // 202: the request was accepted but the login is not done yet
        if (code == 202) {
            return AuthResult.AuthPending
        }

        val item = response.body()
        return when (item) {
            null -> AuthResult.AuthEmpty
            else -> AuthResult.AuthSuccess(item)
        }
    }

    suspend fun authByRequestToken(body: AuthByRequestTokenRequest): LoginResponse {
        TokenUtil.validateToken()
        return try {
            apiService.authenticateByRequestToken(body)
        } catch (e: Exception) {
            if (isHttpError(code = 401, throwable = e)) {
                if (TokenUtil.refreshToken()) {
                    apiService.authenticateByRequestToken(body)
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
    }

    suspend fun authPartnerLogin(body: DirectWebToAppLoginRequest): LoginResponse {
        TokenUtil.validateToken()
        return try {
            apiService.loginByDirectWebToAppToken(body)
        } catch (e: Exception) {
            if (isHttpError(code = 401, throwable = e)) {
                if (TokenUtil.refreshToken()) {
                    apiService.loginByDirectWebToAppToken(body)
                } else {
                    throw e
                }
            } else {
                throw e
            }
        }
    }
}
