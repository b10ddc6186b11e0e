/*
 * Data class carrying one ResponseError as its only field, compared by value.
 */
package app.messaging

data class ServerResponseErrorEvent(
    val responseError: ResponseError
)
