package app.orderview

import com.app.tgtg.activities.orderview.OrderViewModel

class UpdateTimeSkewCoroutine(private val viewModel: OrderViewModel) {


    /**
     * Suspend function, so it must be called from a coroutine; the skew update is called before
     * the order refresh.
     */
    suspend fun invokeSuspend() {
        viewModel.repository.updateTimeSkew()
        // When refreshing the time skew, also refresh the order data
        viewModel.refreshOrder()
    }
}
