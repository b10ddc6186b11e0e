package app.remote.errors

/** HTTP status check under the name and member BrowseItemUpdateFavorite uses. */
object HttpErrors {
    /** True when [exception] is an HTTP error response with status [code]. */
    fun isErrorCode(code: Int, exception: Exception?): Boolean = app.util.isHttpError(code, exception)
}
