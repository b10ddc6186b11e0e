package app.retrofit.coroutines

import kotlin.coroutines.cancellation.CancellationException

/** The outcome of a server call: its value, or the error it failed with. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Failure(val error: Throwable) : ApiResult<Nothing>()

    val isSuccessful: Boolean
        get() = this is Success

    fun isSuccess(): Boolean = isSuccessful

    companion object {
        /** Runs the call, catching any failure except cancellation into a Failure. */
        suspend fun <T> of(call: suspend () -> T): ApiResult<T> = try {
            Success(call())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Failure(e)
        }
    }
}
