/*
 * Resumes a suspended coroutine with a Retrofit call's body, raising the failure itself or an
 * HttpException on errors, and treats a successful response with no body as an error.
 */
package app.retrofit.coroutines

import kotlinx.coroutines.CancellableContinuation
import retrofit2.HttpException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullBodyCheckCallback(
    val continuation: CancellableContinuation<Any>
) : Callback<Any> {

    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        if (response.isSuccessful) {
            val body = response.body()
            if (body == null) {
                // The request's Invocation tag names the interface method, so the message reads
                // like "Response from ApiService.getUser was null…"; the tag must be present, or
                // the !! throws instead.
                val invocation = call.request().tag(Invocation::class.java)!!
                val method = invocation.method()
                val e = KotlinNullPointerException("Response from ${method.declaringClass.name}.${method.name} was null " +
                        "but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
