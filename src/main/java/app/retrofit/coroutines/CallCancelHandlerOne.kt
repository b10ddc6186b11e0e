package app.retrofit.coroutines

// Cancels the wrapped call.
class CallCancelHandlerOne(
    val call: Call<*>
) : (Throwable?) -> Unit {

    /**
     * The cause is ignored; the call is cancelled whatever the cancellation reason.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
