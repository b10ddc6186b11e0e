/*
 * Background job that marks an order unredeemed: onStartJob reads the "ORDER_ID" extra and, only
 * if it is present and non-empty, calls the repository on a GlobalScope coroutine.
 */
package com.app.tgtg.tasks

import android.app.job.JobParameters
import app.util.logError as recordFailure
import jobs.BaseJobService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import logging.Logger2
import app.gateway.OrderRepository

class CheckIfUnredeemedJob : BaseJobService() {
  lateinit var orderRepository: OrderRepository

  override fun onStartJob(params: JobParameters?): Boolean {
    val orderId = params?.extras?.getString("ORDER_ID")
    if (orderId?.isNotEmpty() == true) {
      GlobalScope.launch {
        // Any failure is recorded and logged, never rethrown
        try {
          orderRepository.setOrderUnredeemed(orderId)
        } catch (e: Throwable) {
          recordFailure(e)
          Logger2.instance.error("Exception Ignored (logged): $e")
        }
      }
    }
    // Returning false reports the job as finished at once, so the system does not wait for the
    // coroutine launched above.
    return false
  }

  override fun onStopJob(params: JobParameters?): Boolean {
    return true
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }
}
