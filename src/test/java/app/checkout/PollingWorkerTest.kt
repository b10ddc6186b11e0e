/*
 * Runs the checkout's two polling workers directly, calling doWork against the test backend
 * instead of going through WorkManager's scheduling. WorkerParameters are built by hand around one
 * single-thread executor. OrderPolling is built with its constructor and reads the order id and
 * withRecurring flag from its input data. PaymentStatusPolling comes from the application's worker
 * factory and reads its payment id from PaymentPollingDependency. The test sets that id, and
 * tearDown clears it, so no later test reads a stale id.
 */
package app.checkout

import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.app.tgtg.MainApplication
import app.payment.PaymentPollingDependency
import com.app.tgtg.activities.checkout.workers.OrderPolling
import com.app.tgtg.activities.checkout.workers.PaymentStatusPolling
import com.app.tgtg.testing.BackendRule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID
import java.util.concurrent.Executors

/** D1's background pollers (OrderPolling, PaymentStatusPolling) run as WorkManager would run them. */
@RunWith(RobolectricTestRunner::class)
class PollingWorkerTest {
    @get:Rule val backend = BackendRule(signedIn = true)
    private val server get() = backend.server
    /**
     * One executor serves as both the background executor and the task executor's backing thread,
     * and tearDown shuts it down after each test.
     */
    private val executor = Executors.newSingleThreadExecutor()

    @After
    fun tearDown() {
        // paymentId lives outside the test instance, so it is cleared here rather than left for
        // the next test.
        PaymentPollingDependency.paymentId = null
        executor.shutdownNow()
    }

    /**
     * The parameters hold a random work id, the given input, no tags and default runtime extras.
     * The progress and foreground updaters return futures that are never completed, so a worker's
     * progress or foreground call is taken and goes nowhere.
     */
    private fun params(input: Data) = WorkerParameters(
        UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, 0,
        executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
        ProgressUpdater { _, _, _ -> SettableFuture.create<Void>() },
        ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>() }
    )

    /**
     * Reserves through the checkout sheet's view model and returns its order id, failing the test
     * if there is none.
     */
    private fun reserve(itemId: String): String = CheckoutSetup.reserve(itemId).orderId!!

    @Test
    fun orderPollingSucceedsForAReservedOrderAndStopsWithoutSuccessOnceItIsPaid() {
        val orderId = reserve("it-cph-bread")
        val input = Data.Builder().putString("orderId", orderId).putBoolean("withRecurring", true).build()

        // For a reserved order the worker succeeds and copies withRecurring into its output.
        // getBoolean's default of false makes the check fail if the key is missing.
        val reserved = runBlocking { OrderPolling(RuntimeEnvironment.getApplication(), params(input)).doWork() }
        assertTrue(reserved is ListenableWorker.Result.Success)
        assertEquals(true, reserved.outputData.getBoolean("withRecurring", false))

        val payment = CheckoutSetup.payment()
        CheckoutSetup.payByCard(payment, orderId)
        // After the payment is marked paid, a second run with the same input must end in Failure,
        // not Success.
        server.markPaymentPaid(payment.getPaymentId()!!)

        val paid = runBlocking { OrderPolling(RuntimeEnvironment.getApplication(), params(input)).doWork() }
        assertTrue(paid is ListenableWorker.Result.Failure)
    }

    @Test
    fun paymentStatusPollingEndsWithoutSuccessForAnAbortedPayment() {
        val orderId = reserve("it-cph-salad")
        val payment = CheckoutSetup.payment()
        CheckoutSetup.payByCard(payment, orderId)
        payment.abortOrder(orderId)
        // The payment id is handed to the worker only after the abort has finished, so the worker
        // polls a payment that is already aborted.
        CheckoutSetup.runUntil { payment.cancelEvent.value != null }
        PaymentPollingDependency.paymentId = payment.getPaymentId()

        val app = RuntimeEnvironment.getApplication() as MainApplication
        // Building the worker through the app's workerFactory lets it get its injected
        // dependencies, and the cast fails the test if the factory returns another type.
        val worker = app.workerFactory.createWorker(app, PaymentStatusPolling::class.java.name, params(Data.EMPTY)) as PaymentStatusPolling

        assertTrue(runBlocking { worker.doWork() } is ListenableWorker.Result.Failure)
    }
}
