/*
 * Holds the payment screen's state across configuration changes: voucher and payment-method live
 * data plus NavigationChannel streams for fetched methods and for messages. The voucher repository
 * comes through the constructor and paymentRepository through field injection, so
 * paymentRepository can be used only after injection has run.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.voucher.Voucher
import app.data.local.DataGateway
import javax.inject.Inject
import livedata.NavigationChannel
import repository.VoucherRepository

class PaymentDetailViewModel @Inject constructor(val voucherRepository: VoucherRepository) : ViewModel() {

    @Inject
    lateinit var paymentRepository: DataGateway

    val vouchersLiveData by lazy { MutableLiveData<Array<Voucher>>() }

    val navigationEvent by lazy { NavigationChannel<List<PaymentMethods>>() }

    val messageEvent by lazy { NavigationChannel<String>() }

    val paymentMethodsLiveData = MutableLiveData<ArrayList<PaymentMethods>>()
}
