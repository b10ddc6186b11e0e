package app.api.http

/** HTTP status check under the name and member FetchListItemsCoroutine uses. */
object HttpErrors {
    /** True when [throwable] is an HTTP error response with status [code]. */
    fun isHttpStatus(code: Int, throwable: Throwable?): Boolean = app.util.isHttpError(code, throwable)
}
