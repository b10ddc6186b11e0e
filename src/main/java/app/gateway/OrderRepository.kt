/*
 * Keeps a local order store in step with the remote order API for the signed-in user. Each remote
 * call is made once and repeated once when isHttpError(401, …) holds and TokenUtil.refreshToken()
 * returns true. Fetched active orders pass through getActiveOrders into appendToLocalDatabase,
 * which keeps locally redeemed but unsynced orders REDEEMED and schedules a JobScheduler check for
 * each order. Most reads fall back to the local store when the remote call fails. A redeem that
 * fails with UnknownHostException is recorded locally with a unique "Redeem" WorkManager job, and
 * redeemIfNeeded later sends the pending redeems.
 */
package app.gateway

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.PersistableBundle
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import analytics.EventTrackingManager
import app.api.error.ApiException2
import app.data.local.OrderLocalDataSource
import app.data.local.UserDataManager
import logging.Logger2
import app.util.isHttpError
import app.orderview.OrderChangeNotifier
import app.orderview.RepositoryResult
import app.remote.api.ApiService
import settings.AppSettings2
import app.util.DateFormatter
import app.util.TokenUtil
import app.util.logError
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderListMonthlyResult
import com.app.tgtg.model.remote.OrderListResult
import com.app.tgtg.model.remote.item.requests.Paging
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.RedeemState
import com.app.tgtg.model.remote.order.request.CancelOrderRequest
import com.app.tgtg.model.remote.order.request.ListActiveOrdersRequest
import com.app.tgtg.model.remote.order.request.ListOrdersRequest
import com.app.tgtg.tasks.CheckIfUnredeemedJob
import com.app.tgtg.tasks.RedeemWorker
import com.google.firebase.analytics.FirebaseAnalytics
import retrofit2.HttpException
import java.net.UnknownHostException
import java.util.Collections
import java.util.concurrent.TimeUnit

class OrderRepository(
    val context: Context,
    val localDataSource: OrderLocalDataSource,
    val apiService: ApiService,
    val userStore: UserDataManager,
    val eventTrackingManager: EventTrackingManager
) {
    /** Inserts or updates the given orders in the local database. */
    suspend fun appendToLocalDatabase(orders: List<Order>?) {
        // A null list returns before any database or WorkManager work, so a pending "Redeem" work
        // is left untouched.
        if (orders == null) return
        var count = 0
        var localOrders: List<Order> = emptyList()
        // If reading the local orders fails, the error is logged and localOrders stays empty, so
        // every incoming order is inserted as received and no pending redeem state is carried
        // over.
        try {
            localOrders = localDataSource.getAllOrders()
        } catch (e: Throwable) {
            logError(e)
            Logger2.instance.error(StringBuilder().append("Exception Ignored (logged): ").append(e).toString())
        }
        try {
            for (newOrder in orders) {
                for (oldOrder in localOrders) {
                    // Only an old order with the same orderId matters; count counts matches whose
                    // local copy still awaits sync.
                    if (oldOrder.orderId != newOrder.orderId) continue
                    // Local orders still waiting for sync keep their redeemed state
                    if (oldOrder.needsSync!!) {
                        count++
                        newOrder.state = OrderState.REDEEMED
                        newOrder.needsSync = true
                    }
                }
                localDataSource.insertOrder(newOrder)
                scheduleRedeemReminder(newOrder)
            }
        } catch (e: Throwable) {
            logError(e)
            Logger2.instance.error(StringBuilder().append("Exception Ignored (logged): ").append(e).toString())
        }
        // When no incoming order matched a pending local redeem, the unique "Redeem" work is
        // cancelled; for example, three fresh orders with no needsSync match leave count at 0 and
        // cancel it.
        if (count == 0) {
            WorkManager.getInstance(context).cancelUniqueWork("Redeem")
        }
    }

    suspend fun cancelOrder(orderId: String): CancelOrderState? {
        // Every failure, including one from validateToken or from the retried call, collapses to
        // null, so callers cannot tell error kinds apart.
        return try {
            TokenUtil.validateToken()
            try {
                try {
                    apiService.cancelOrder(orderId, CancelOrderRequest("1")).state
                } catch (e2: Exception) {
                    // One retry only: the second call's failure is not caught here and falls to
                    // the catch below.
                    if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                        apiService.cancelOrder(orderId, CancelOrderRequest("1")).state
                    } else {
                        throw e2
                    }
                }
            } catch (e: Throwable) {
                null
            }
        } catch (e3: Throwable) {
            null
        }
    }

    /**
     * Returns the fresh active list, paired with the orders whose pickup interval changed or that
     * vanished from the fresh list.
     */
    suspend fun getChangedOrders(): Pair<List<Order>, List<Order>> {
        // The local snapshot must be read first, because getActiveOrders writes the fresh orders
        // into the local store.
        val oldOrders = getLocalOrders()
        val freshOrders = getActiveOrders()
        val arrayList = ArrayList<Order>()
        for (oldOrder in oldOrders) {
            var found = false
            for (freshOrder in freshOrders) {
                if (oldOrder.orderId != freshOrder.orderId) continue
                // Intervals are compared with equals; a change counts only while the new end is
                // now or later and the type is not "MANUFACTURER", so an end one minute in the
                // past is ignored.
                if (oldOrder.pickupInterval != freshOrder.pickupInterval) {
                    if (DateFormatter.toMillis(freshOrder.pickupInterval?.intervalEnd) >= System.currentTimeMillis()
                        && "MANUFACTURER" != freshOrder.orderType) {
                        arrayList.add(freshOrder)
                        freshOrder.hasCollectionTimeChanged = true
                        Logger2.instance.debug(StringBuilder().append("Added ").append(freshOrder.orderId).append(" to the hasChanged list ").toString())
                    }
                }
                // found is set on any id match, even when the interval is unchanged.
                found = true
            }
            // An old order missing from the fresh list is flagged as a state change under the same
            // end-time and type rule.
            if (!found) {
                if (DateFormatter.toMillis(oldOrder.pickupInterval?.intervalEnd) >= System.currentTimeMillis()
                    && "MANUFACTURER" != oldOrder.orderType) {
                    oldOrder.hasCollectionStateChanged = true
                    arrayList.add(oldOrder)
                }
                // needsSync is asserted non-null here as well; an order still pending sync is not
                // written back.
                if (!oldOrder.needsSync!!) {
                    localDataSource.insertOrder(oldOrder)
                }
            }
        }
        return Pair(freshOrders, arrayList)
    }

    suspend fun getActiveOrders(): List<Order> {
        return try {
            // A failure in the request, in saveTimeSkew or in appendToLocalDatabase leads to the
            // local orders instead.
            val response = getActiveReceipts()
            try {
                if (response != null) {
                    saveTimeSkew(response.currentServerTime)
                    appendToLocalDatabase(response.orderList)
                }
                // A null response also yields the local orders; otherwise the remote list is
                // returned as received.
                response?.orderList ?: getLocalOrders()
            } catch (e3: Throwable) {
                getLocalOrders()
            }
        } catch (e2: Throwable) {
            getLocalOrders()
        }
    }

    suspend fun getActiveReceipts(): OrderListResult? {
        // No user throws here, and nothing in this method catches it, so the caller receives the
        // exception.
        val user = userStore.user!!
        TokenUtil.validateToken()
        return try {
            apiService.listActiveOrders(ListActiveOrdersRequest(user.userId))
        } catch (e2: Exception) {
            if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                apiService.listActiveOrders(ListActiveOrdersRequest(user.userId))
            } else {
                throw e2
            }
        }
    }

    /**
     * page is passed through and a null pageSize becomes 20; errors propagate, and saveTimeSkew
     * runs only after a response.
     */
    suspend fun getAllOrders(page: Int?, pageSize: Int?): OrderListMonthlyResult {
        val user = userStore.user!!
        TokenUtil.validateToken()
        val r = try {
            apiService.listMonthlyOrders(ListOrdersRequest(user.userId, Paging(page = page, size = pageSize ?: 20)))
        } catch (e: Exception) {
            if (isHttpError(401, e) && TokenUtil.refreshToken()) {
                apiService.listMonthlyOrders(ListOrdersRequest(user.userId, Paging(page = page, size = pageSize ?: 20)))
            } else {
                throw e
            }
        }
        saveTimeSkew(r.currentServerTime)
        return r
    }

    /**
     * Requests inactive orders at page 0; any failure, including a missing user, is logged as a
     * warning and gives null.
     */
    suspend fun getOrderPage(): OrderListResult? {
        return try {
            val user = userStore.user!!
            TokenUtil.validateToken()
            val r = try {
                apiService.listInactiveOrders(ListOrdersRequest(user.userId, Paging(page = 0)))
            } catch (e2: Exception) {
                if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                    apiService.listInactiveOrders(ListOrdersRequest(user.userId, Paging(page = 0)))
                } else {
                    throw e2
                }
            }
            saveTimeSkew(r.currentServerTime)
            r
        } catch (e2: Throwable) {
            Logger2.instance.warn("${e2}: ")
            null
        }
    }

    /** Drops active orders whose pickup has ended, then reads the local orders. */
    suspend fun getLocalOrders(): List<Order> {
        // An order is dropped only when ACTIVE and its pickup end is at or before
        // DateFormatter.now(); an end equal to now gives 0 ≤ 0 and is dropped. An ACTIVE order
        // without an interval throws through !!.
        val allLocalOrders = localDataSource.getAllOrders()
        val filterTo = ArrayList<Order>()
        for (order in allLocalOrders) {
            if (order.state == OrderState.ACTIVE && DateFormatter.toMillis(order.pickupInterval!!.intervalEnd) - DateFormatter.now() <= 0L) {
                filterTo.add(order)
            }
        }
        localDataSource.deleteByIds(filterTo.mapTo(ArrayList<String?>()) { it.orderId })
        // The store is read a second time after the delete, so the result reflects what the delete
        // left.
        return localDataSource.getAllOrders()
    }

    /**
     * Tries the server first and stores the result; on any failure returns the local copy, and an
     * error only when there is no local copy either.
     */
    suspend fun getOrder(orderId: String): RepositoryResult<Order> {
        return try {
            TokenUtil.validateToken()
            val order = try {
                apiService.getOrder(orderId).order
            } catch (e2: Exception) {
                if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                    apiService.getOrder(orderId).order
                } else {
                    throw e2
                }
            }
            localDataSource.updateOrder(order)
            RepositoryResult.success(order)
        } catch (e4: Throwable) {
            val order = localDataSource.getOrder(orderId)
            if (order != null) {
                RepositoryResult.success(order)
            } else {
                RepositoryResult.error(null, e4)
            }
        }
    }

    suspend fun redeemIfNeeded(): Boolean {
        var flag = false
        val ordersToSync = ArrayList<Order>()
        for (item in localDataSource.getAllOrders()) {
            // A null needsSync counts as not pending.
            if (item.needsSync == true) {
                ordersToSync.add(item)
            }
        }
        for (item in ordersToSync) {
            try {
                TokenUtil.validateToken()
                val response = try {
                    apiService.redeemOrder(item.orderId)
                } catch (e5: Exception) {
                    if (isHttpError(401, e5) && TokenUtil.refreshToken()) {
                        apiService.redeemOrder(item.orderId)
                    } else {
                        throw e5
                    }
                }
                // A non-SUCCESS state still clears needsSync; only the tracking event is skipped.
                if (response.state == RedeemState.SUCCESS) {
                    eventTrackingManager.trackOrder(item)
                }
                item.needsSync = false
                localDataSource.insertOrder(item)
            } catch (e6: Throwable) {
                // An HTTP 400 is treated as final, so the order is cleared like a success. Any
                // other error leaves needsSync set for a later attempt and makes the result false.
                if (e6 is HttpException && e6.code() == 400) {
                    item.needsSync = false
                    localDataSource.insertOrder(item)
                } else {
                    flag = true
                }
            }
        }
        // True when every pending order ended in a response or an HTTP 400, and also when nothing
        // was pending.
        return !flag
    }

    suspend fun redeemOrder(orderId: String): RepositoryResult<Order> {
        return try {
            TokenUtil.validateToken()
            val response = try {
                apiService.redeemOrder(orderId)
            } catch (e2: Exception) {
                if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                    apiService.redeemOrder(orderId)
                } else {
                    throw e2
                }
            }
            // Only SUCCESS writes REDEEMED locally; any other state returns an error carrying the
            // local order, which may be null.
            when (response.state) {
                RedeemState.SUCCESS -> {
                    val result = updateStateAndGetOrder(orderId, OrderState.REDEEMED, false)
                    result.data?.let { eventTrackingManager.trackOrder(it) }
                    result
                }
                else -> RepositoryResult.error(localDataSource.getOrder(orderId), ApiException2("ORDER_NOT_REDEEMABLE", null, null))
            }
        } catch (e: Throwable) {
            // Only UnknownHostException is treated as being offline; every other failure is
            // returned as an error.
            if (e !is UnknownHostException) {
                RepositoryResult.error(localDataSource.getOrder(orderId), e)
            } else {
                // Hand the redeem to RedeemWorker, run once connected
                val req = OneTimeWorkRequest.Builder(RedeemWorker::class.java)
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .build()
                // REPLACE means a newer request supersedes a pending one, so at most one "Redeem"
                // work is queued.
                WorkManager.getInstance(context).enqueueUniqueWork("Redeem", ExistingWorkPolicy.REPLACE, Collections.singletonList(req))
                // The local state becomes REDEEMED with shouldSync true, and success is reported
                // before the server knows of the redeem.
                updateStateAndGetOrder(orderId, OrderState.REDEEMED, true)
            }
        }
    }

    /**
     * Returns null both for an order still pending sync, so a stale server copy cannot overwrite
     * the local redeem, and for any failure.
     */
    suspend fun refreshOrder(orderId: String): RepositoryResult<Order>? {
        val localOrder = localDataSource.getOrder(orderId)
        if (localOrder?.needsSync == true) {
            return null
        }
        return try {
            TokenUtil.validateToken()
            val order = try {
                apiService.getOrder(orderId).order
            } catch (e2: Exception) {
                if (isHttpError(401, e2) && TokenUtil.refreshToken()) {
                    apiService.getOrder(orderId).order
                } else {
                    throw e2
                }
            }
            if (localOrder != null) {
                // The time flag is set only when the interval differs and the new end is now or
                // later; for example, an end moved to 30 minutes from now gives true.
                order.hasCollectionTimeChanged = if (localOrder.pickupInterval != order.pickupInterval) {
                    val endMs = DateFormatter.toMillis(order.pickupInterval?.intervalEnd)
                    val nowMs = DateFormatter.now()
                    endMs >= nowMs
                } else {
                    false
                }
                // Without a local copy both flags stay as the server sent them.
                order.hasCollectionStateChanged = order.state != localOrder.state
            }
            localDataSource.updateOrder(order)
            RepositoryResult.success(order)
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun setOrderNotCollected(orderId: String): RepositoryResult<Order> {
        return try {
            try {
                TokenUtil.validateToken()
                try {
                    apiService.markOrderNotCollected(orderId)
                } catch (e3: Exception) {
                    if (isHttpError(401, e3) && TokenUtil.refreshToken()) {
                        apiService.markOrderNotCollected(orderId)
                    } else {
                        throw e3
                    }
                }
            } catch (e5: Throwable) {
                // ApiException2.parse may map the error; when it returns null, the original is
                // rethrown and the outer catch wraps it with the local order.
                val parsed = ApiException2.parse(e5)
                val error = parsed ?: e5
                throw error
            }
            // Runs only after the server call succeeded.
            updateStateAndGetOrder(orderId, OrderState.NOT_COLLECTED, false)
        } catch (e: Throwable) {
            RepositoryResult.error(localDataSource.getOrder(orderId), e)
        }
    }

    suspend fun setOrderUnredeemed(orderId: String) {
        val order = localDataSource.getOrder(orderId)
        // Only an ACTIVE local order becomes UNREDEEMED; any other state, or no order, changes
        // nothing.
        if (order != null && order.state == OrderState.ACTIVE) {
            localDataSource.setState(orderId, OrderState.UNREDEEMED)
            OrderChangeNotifier.orderChanged = orderId
        }
    }

    /** Schedules a check at the end of the redeem interval; without one, logs an early redeem event. */
    fun scheduleRedeemReminder(order: Order) {
        // A missing end and an end that converts to 0 both count as having no redeem interval.
        if (order.redeemInterval?.intervalEnd == null || DateFormatter.toMillis(order.redeemInterval?.intervalEnd) == 0L) {
            val bundle = Bundle()
            bundle.putString("order_id", order.orderId)
            FirebaseAnalytics.getInstance(context).logEvent("early_redeem", bundle)
        } else {
            val endMs = DateFormatter.toMillis(order.redeemInterval?.intervalEnd)
            // The delay is counted from DateFormatter.now() and is negative once the end has
            // passed. An end 10 minutes ahead gives a minimum latency of 600000 ms and a deadline
            // of 900000 ms.
            val delay = endMs - DateFormatter.now()
            val extras = PersistableBundle()
            extras.putString("ORDER_ID", order.orderId)
            // The job carries the order id under "ORDER_ID" and is built with setPersisted(true).
            val jobInfo = JobInfo.Builder(2, ComponentName(context, CheckIfUnredeemedJob::class.java))
                .setPersisted(true)
                .setExtras(extras)
                .setMinimumLatency(delay)
                .setOverrideDeadline(TimeUnit.MINUTES.toMillis(5L) + delay)
                .build()
            (context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(jobInfo)
        }
    }

    /**
     * The local update is tried first; when it returns null, getOrder decides the result from the
     * server or the local copy, and the requested state is not applied to that result.
     */
    suspend fun updateStateAndGetOrder(orderId: String, state: OrderState, shouldSync: Boolean): RepositoryResult<Order> {
        val updated = localDataSource.updateAndGetOrder(orderId, state, shouldSync)
        return if (updated != null) {
            RepositoryResult.success(updated)
        } else {
            getOrder(orderId)
        }
    }

    /**
     * Failures, including a failed token refresh, are logged and swallowed, so the stored skew
     * keeps its previous value.
     */
    suspend fun updateTimeSkew() {
        try {
            TokenUtil.validateToken()
            val r = try {
                apiService.listActiveOrders(ListActiveOrdersRequest(userStore.userId))
            } catch (e3: Exception) {
                if (isHttpError(401, e3) && TokenUtil.refreshToken()) {
                    apiService.listActiveOrders(ListActiveOrdersRequest(userStore.userId))
                } else {
                    throw e3
                }
            }
            // saveTimeSkew ignores a null server time, leaving the stored value unchanged.
            r?.let { saveTimeSkew(it.currentServerTime) }
        } catch (e4: Throwable) {
            Logger2.instance.error(StringBuilder().append("Exception Ignored: ").append(e4).toString())
        }
    }

    fun saveTimeSkew(serverTime: String?) {
        if (serverTime == null) return
        // The skew is local time minus server time; a device at 12:00:05 against a server at
        // 12:00:00 stores 5000.
        val timeSkew = System.currentTimeMillis() - DateFormatter.toMillis(serverTime)
        // apply() writes asynchronously under the key "timeScrew".
        AppSettings2.settings.edit().putLong("timeScrew", timeSkew).apply()
    }
}
