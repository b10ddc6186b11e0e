/*
 * Keeps the resume result and label for a suspended getCountryList call, then re-enters
 * getCountryList with itself on each resume.
 */
package app.editdata

import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Coroutine continuation for [EditDataViewModel.getCountryList]. */
internal class GetCountryListContinuation(
    private val viewModel: EditDataViewModel,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    private var label = 0
    private var result: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing in the top bit flags the label while keeping its lower bits unchanged.
        this.label = this.label or Int.MIN_VALUE
        return viewModel.getCountryList(this)
    }
}
