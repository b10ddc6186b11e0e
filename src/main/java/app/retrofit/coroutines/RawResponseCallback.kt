/*
 * Resumes a coroutine with the whole Response, successful or not, so callers inspect the status
 * themselves; only call failures become exceptions.
 */
package app.retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class RawResponseCallback(
    val continuation: CancellableContinuation<Response<Any>>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        continuation.resume(response)
    }
}
