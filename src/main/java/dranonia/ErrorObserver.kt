/*
 * Routes UI actions from the view model into the activity's error state. Any quaternary callback
 * action gets its callback replaced with a SaveBagAction, so that button leads to saving a bag;
 * every other action passes through unchanged.
 */
package dranonia

import app.model.UiAction
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaViewModel

class ErrorObserver(
    private val activity: DranoNiaActivity,
    private val model: DranoNiaViewModel
) : (UiAction) -> Unit {

    override fun invoke(error: UiAction) {
        if (error is UiAction.QuaternaryCallbackAction) {
            activity.showErrorState(
                UiAction.QuaternaryCallbackAction(
                    SaveBagAction(activity, model)
                )
            )
        } else {
            activity.showErrorState(error)
        }
    }
}
