/*
 * Resumes a suspended coroutine with a Retrofit call's outcome: a successful response's body,
 * which may be null, an HttpException for an unsuccessful status, or the failure itself.
 */
package app.retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class BodyCallback(
    val continuation: CancellableContinuation<Any?>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
