package app.messaging

/**
 * An error reported for a server response, with its message if any.
 */
interface ResponseError {
    val errorMessage: String?
}
