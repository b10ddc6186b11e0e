@file:JvmName("DeleteCardLaunch")

package app.payment.detail

import androidx.lifecycle.viewModelScope
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.PaymentDetailViewModel
import com.app.tgtg.model.remote.payment.request.DeleteCardRequest
import kotlinx.coroutines.launch
import app.data.local.UserDataManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.getPaymentMethods
import extensions.createPaymentMethodsRequest
import timber.log.Timber

/** Runs the card delete in the view model's scope (PaymentMethodDeleteTask's call). */
fun launchDeleteCard(viewModel: PaymentDetailViewModel, isPrimary: Boolean, cardPosition: Int, request: DeleteCardRequest) {
    viewModel.viewModelScope.launch {
        DeleteCardCoroutine(isPrimary, viewModel, cardPosition, request).run()
    }
}

/**
 * DeleteCardCoroutine's result on this screen: after a successful delete the saved cards are
 * fetched again (the list the screen shows comes from navigationEvent, as in onResume); a failed
 * delete shows the payment-methods error toast through messageEvent and leaves the list as it is.
 * cardPosition is the row the delete was asked for; the reload replaces every row, so it is not needed.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun PaymentDetailViewModel.onCardDeleted(success: Boolean, cardPosition: Int) {
    if (success) {
        try {
            navigationEvent.postValue(paymentRepository.getPaymentMethods(createPaymentMethodsRequest()))
            return
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
    val message = UserDataManager.instance.context?.getString(R.string.payment_methods_toast_unknown_error)
    if (message != null) messageEvent.postValue(message)
}
