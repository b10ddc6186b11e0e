package app.orderview

/**
 * Status is a plain Int code; error() sets it to 2 and keeps any partial data.
 */
data class RepositoryResult<T>(
    val status: Int,
    val data: T?,
    val error: Throwable?) {

    companion object {
        fun <T> success(data: T?): RepositoryResult<T> {
            // Status 0 marks a successful result
            return RepositoryResult(0, data, null)
        }

        fun <T> error(data: T?, error: Throwable): RepositoryResult<T> {
            // Status 2 marks an error result
            return RepositoryResult(2, data, error)
        }
    }
}
