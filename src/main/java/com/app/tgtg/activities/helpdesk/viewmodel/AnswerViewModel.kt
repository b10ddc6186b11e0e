/*
 * Gives the answer screen the help question it was opened with and the topic currently selected
 * inside it. Both come from the SavedStateHandle under the "faq" key, and are read fresh on each
 * call rather than cached. listener holds the screen so it can be reached from here.
 */
package com.app.tgtg.activities.helpdesk.viewmodel

import analytics.EventTrackingManager
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.data.local.UserDataManager
import app.helpdesk.HelpDeskView
import helpdeskmodel.HelpQuestion
import helpdeskmodel.HelpTopic
import javax.inject.Inject

@HiltViewModel
class AnswerViewModel @Inject constructor( private val savedStateHandle: SavedStateHandle,
                                                    val repository: UserDataManager,
                                                    val analytics: EventTrackingManager): ViewModel() {
    var listener:HelpDeskView? = null

    /** The event tracker, under the name the screen uses. */
    val tracker: EventTrackingManager
        get() = analytics

    /** Same as [getFaq], read as a property. */
    val faq: HelpQuestion?
        @JvmName("faqValue") get() = getFaq()

    /** Same as [getSelectedCategory], read as a property. */
    val selectedCategory: HelpTopic
        /**
         * JvmName is needed because the default getter name would clash with the JVM signature of
         * getSelectedCategory() below.
         */
        @JvmName("selectedCategoryValue") get() = getSelectedCategory()

    /**
     * Returns null when no question was stored under "faq".
     */
    fun getFaq(): HelpQuestion? {
        return savedStateHandle.get("faq")
    }
    fun  getSelectedCategory(): HelpTopic{
        // Throws NullPointerException when there is no question, no topics or no selected
        // position, and IndexOutOfBoundsException when the position is past the end; with three
        // topics and selectedPosition 1 it returns the second topic.
        return getFaq()?.topics!![getFaq()!!.selectedPosition!!]
    }
}
