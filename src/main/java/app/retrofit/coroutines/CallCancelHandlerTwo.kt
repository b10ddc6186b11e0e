package app.retrofit.coroutines

// Cancels the wrapped call.
class CallCancelHandlerTwo(
    val call: Call<*>
) : (Throwable?) -> Unit {

    /**
     * The cause is not read, so every cancellation, with or without one, cancels the call.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
