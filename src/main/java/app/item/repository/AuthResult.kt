/*
 * Polling-login outcomes: success with a nullable response, pending, or empty body.
 */
package app.item.repository

import com.app.tgtg.model.remote.user.response.LoginResponse

internal sealed interface AuthResult {
    class AuthSuccess(val response: LoginResponse? = null) : AuthResult
    object AuthPending : AuthResult
    object AuthEmpty : AuthResult
}
