/*
 * Implements AppDataSource with no state of its own: most calls are forwarded unchanged to one
 * constructor-supplied collaborator. ApiHolder's apiService, OrderSyncer, VoucherRepository and
 * OrderRepository answer the data calls, and LocationChecker, FeatureExperiments and
 * NotificationManagerCompat answer the Boolean checks. registerPushToken adds its own response
 * checks. getFcmToken creates a new FirebaseTokenFetcher on every call instead of using a stored
 * collaborator.
 */
package app.main

import androidx.core.app.NotificationManagerCompat
import retrofit2.HttpException
import app.data.local.FirebaseTokenFetcher
import app.data.local.LocationChecker
import app.data.local.PlatformInfo
import app.gateway.OrderRepository
import app.item.repository.ApiHolder
import app.item.repository.OrderSyncer
import app.item.repository.VoucherRepository
import okhttp3.ResponseBody
import app.retrofit.coroutines.ApiResult
import app.util.FeatureExperiments
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.PushToken
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.voucher.response.VoucherDetails
import com.app.tgtg.model.remote.voucher.response.VoucherList
import java.io.Serializable

internal class AppDataSourceImpl(
    private val appRepository: ApiHolder,
    private val userRepository: OrderSyncer,
    private val voucherRepository: VoucherRepository,
    private val locationManager: LocationChecker,
    private val orderRepository: OrderRepository,
    private val fcmTokenProvider: PlatformInfo,
    private val notificationManager: NotificationManagerCompat,
    private val networkMonitor: FeatureExperiments
) : AppDataSource {
    override suspend fun getUserSettings(): UserSettings {
        return appRepository.apiService.getUserSettings()
    }

    override suspend fun requestLoginCode(value: String): ApiResult<ResponseBody> {
        return userRepository.requestLoginCode(value)
    }

    override suspend fun handleOrder(order: Order): CancelOrderState? {
        // Only the order's orderId is passed on, and a null state from the repository is returned
        // as is.
        return orderRepository.cancelOrder(order.orderId)
    }

    override suspend fun getVouchers(): VoucherList {
        return voucherRepository.getVouchers()
    }

    override suspend fun getVoucherDetails(voucherId: String): VoucherDetails {
        return voucherRepository.getVoucherDetails(voucherId)
    }

    override suspend fun registerPushToken(token: String): ApiResult<ResponseBody> {
        return ApiResult.of {
            // A refused save counts as a failure, so the token is sent again next time.
            val response = appRepository.apiService.savePushToken(PushToken(token))
            // isSuccessful is false for any status outside 200..299, so such a response becomes an
            // HttpException thrown inside the ApiResult.of block.
            if (!response.isSuccessful) throw HttpException(response)
            // When the status is successful, the body is asserted non-null and returned as the
            // block's value.
            response.body()!!
        }
    }

    override suspend fun getLocalConfig(): Pair<List<Order>, List<Order>> {
        // The pair is returned exactly as OrderRepository.getChangedOrders produces it.
        return orderRepository.getChangedOrders()
    }

    override suspend fun getFcmToken(): String? {
        // The token is read on Dispatchers.IO, and the caller resumes with it.
        return FirebaseTokenFetcher().fetchFirebaseToken()
    }

    override fun isLocationEnabled(): Boolean {
        // The answer is LocationChecker's hasLocationPermission result.
        return locationManager.hasLocationPermission()
    }

    override fun isInternetConnected(): Boolean {
        // The answer is FeatureExperiments' isMtEnabled result, and no network query is made here.
        return networkMonitor.isMtEnabled()
    }

    override suspend fun getOrders(): List<Order>{
        return orderRepository.getLocalOrders()
    }

    override fun areNotificationsEnabled(): Boolean {
        // This is false when the user has blocked notifications for the app in system settings.
        return notificationManager.areNotificationsEnabled()
    }
}
