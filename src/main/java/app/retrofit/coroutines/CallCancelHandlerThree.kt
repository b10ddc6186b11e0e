package app.retrofit.coroutines

// Cancels the wrapped call.
class CallCancelHandlerThree(
    val call: Call<*>
) : (Throwable?) -> Unit {

    /**
     * The cause is unused; any completion of the handler cancels the call.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
