/*
 * Backs the topic chooser, telling it whether it was opened for an order. The order is looked up
 * under "ORDER" in the SavedStateHandle. view holds the activity, which sets and clears it.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.EventTrackingManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.Order
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.local.UserDataManager
import app.helpdesk.QuestionTapListener
import javax.inject.Inject

@HiltViewModel
class ChooseTopicViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle,
                                                         val repository: UserDataManager,
                                                        val analytics: EventTrackingManager
)
    : ViewModel() {

    /**
     * Set in the activity's onCreate and reset to null in its onDestroy.
     */
    var view: QuestionTapListener? = null
    /**
     * Looked up again on every access, and null when no "ORDER" entry exists.
     */
    val order: Order?
        get() = savedStateHandle.get("ORDER")

    // Evaluated once, on first access
    val checkIfFromOrder: Boolean by lazy { order != null }
}
