/*
 * Data class pairing an optional error message with the BrazeRequest it belongs to.
 */
package app.messaging

data class BasicResponseError(
    override val errorMessage: String?,
    val originalRequest: BrazeRequest
) : ResponseError
