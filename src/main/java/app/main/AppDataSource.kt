/*
 * Declares what the main screen needs from outside: user settings, the login code request, order
 * cancellation, vouchers, push token registration, order lists and three quick Boolean checks. The
 * suspend members must be called from a coroutine; the three plain functions can be called from
 * any code.
 */
package app.main

import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherList
import okhttp3.ResponseBody
import app.retrofit.coroutines.ApiResult
import java.io.Serializable

interface AppDataSource {
    suspend fun getUserSettings(): UserSettings

    suspend fun requestLoginCode(value: String): ApiResult<ResponseBody>

    /**
     * A null result is allowed, so callers must handle the case where no cancel state comes back.
     */
    suspend fun handleOrder(order: Order): CancelOrderState?

    suspend fun getVouchers(): VoucherList

    suspend fun getVoucherDetails(voucherId: String): VoucherDetails

    suspend fun registerPushToken(token: String): ApiResult<ResponseBody>

    suspend fun getLocalConfig(): Pair<List<Order>, List<Order>>

    suspend fun getFcmToken(): String?

    fun isLocationEnabled(): Boolean

    fun isInternetConnected(): Boolean

    suspend fun getOrders(): List<Order>

    fun areNotificationsEnabled(): Boolean
}
