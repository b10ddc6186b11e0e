/*
 * Holds an OrderSyncer for the notification screen under the name userRepository.
 */
package com.app.tgtg.activities.postpurchase.notification

import androidx.lifecycle.ViewModel
import app.item.repository.OrderSyncer

class SolleTiaViewModel(
    val userRepository: OrderSyncer
): ViewModel()
