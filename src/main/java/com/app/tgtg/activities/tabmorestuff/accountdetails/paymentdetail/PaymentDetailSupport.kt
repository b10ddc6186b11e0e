package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.util.Consumer
import app.data.local.DataGateway
import app.insets.BaseInsetsActivity
import app.remote.api.ApiClient
import app.util.TokenUtil
import app.util.isHttpError
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.model.remote.payment.PaymentMethods
import com.app.tgtg.model.remote.payment.request.PaymentMethodsRequest
import logging.Logger2
import kotlin.coroutines.cancellation.CancellationException

/** Leaves the screen; with [forResult] the caller gets RESULT_OK first. */
fun finishActivity(activity: BaseInsetsActivity, forResult: Boolean) {
    if (forResult) activity.setResult(Activity.RESULT_OK)
    app.util.finishActivity(activity)
}

/**
 * The user's saved payment methods for [request] (POST api/paymentMethod/v1/), retried once after a
 * token refresh on 401. A failed request is logged and gives an empty list, so the screen shows no
 * saved cards instead of failing.
 */
suspend fun DataGateway.getPaymentMethods(request: PaymentMethodsRequest): List<PaymentMethods> {
    if (ApiClient.instance == null) {
        ApiClient.instance = ApiClient(true)
    }
    val api = ApiClient.instance!!.api
    return try {
        TokenUtil.validateToken()
        val response = try {
            api.getPaymentMethods(request)
        } catch (e: Exception) {
            if (isHttpError(401, e) && TokenUtil.refreshToken()) api.getPaymentMethods(request) else throw e
        }
        response.paymentMethods.orEmpty()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Logger2.instance.warn("getPaymentMethods: $e")
        emptyList()
    }
}

/** Opens the add-voucher screen from the payment details. */
class AddVoucherAction(private val activity: PaymentDetailActivity) : Consumer<View> {
    override fun accept(view: View) {
        activity.startActivity(Intent(activity, AddVoucherActivity::class.java))
        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
    }
}
