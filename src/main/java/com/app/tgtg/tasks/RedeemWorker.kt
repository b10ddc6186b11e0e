/*
 * Runs redeemIfNeeded as background work: true ends in success, and false leads to retries until
 * the attempts run out.
 */
package com.app.tgtg.tasks

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.gateway.OrderRepository

class RedeemWorker(
  context: Context,
  workerParams: WorkerParameters,
  val orderRepository: OrderRepository
) : CoroutineWorker(context, workerParams) {
  override suspend fun doWork(): Result {
    return if (orderRepository.redeemIfNeeded()) {
      Result.success()
    } else {
      // runAttemptCount starts at 0, so eleven retries come before failure on the twelfth run.
      if (runAttemptCount > 10) {
        Result.failure()
      } else {
        Result.retry()
      }
    }
  }
}
