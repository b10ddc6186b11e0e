/*
 * Serializes one optional refresh token under the JSON key refresh_token.
 */
package com.app.tgtg.model.remote

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RefreshToken(
    @SerialName("refresh_token")
    private var refreshToken: String? = null
) {
    /**
     * Changes this same instance and returns it, so calls can be chained.
     */
    fun setToken(refreshToken: String): RefreshToken {
        this.refreshToken = refreshToken
        return this
    }
}
