/*
 * Gives the refund screen the saved-state handle holding the ticket response, the event tracker
 * and the contact-us repository.
 */
package com.app.tgtg.activities.tabmorestuff.contactus.autorefund

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.EventTrackingManager
import repository.ContactUsRepository

class AutoRefundViewModel(
    var savedStateHandle: SavedStateHandle,
    val dataStore: EventTrackingManager,
    val contactUsRepository: ContactUsRepository
) : ViewModel()
