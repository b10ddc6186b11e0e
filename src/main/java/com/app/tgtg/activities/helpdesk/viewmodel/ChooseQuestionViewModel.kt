/*
 * Holds the help question passed to the question-choosing screen, read from the SavedStateHandle
 * under "faq". selectedQuestion keeps the screen's selection listener.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.EventTrackingManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.helpdesk.QuestionSelectListener
import helpdeskmodel.HelpQuestion
import javax.inject.Inject

@HiltViewModel
class ChooseQuestionViewModel @Inject constructor(private val savedStateHandle: SavedStateHandle,
                                                           val analytics: EventTrackingManager) : ViewModel() {

    var selectedQuestion: QuestionSelectListener? = null

    /** The event tracker, under the name the screen uses. */
    val tracker: EventTrackingManager
        get() = analytics

    /** Same as [getFaq], read as a property. */
    val faq: HelpQuestion?
        @JvmName("faqValue") get() = getFaq()

    /**
     * Read on every call, so it returns null whenever no "faq" entry was stored.
     */
    fun getFaq(): HelpQuestion? {
        return savedStateHandle.get("faq")
    }

}
