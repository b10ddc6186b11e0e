/*
 * Handles the unlock button: it reads the trimmed token from the input field, shows an error if
 * isInvalidInput rejects it, and otherwise sends an unlock request with the token and the current
 * user's id. The request runs on the io scheduler and results return on the main thread, where
 * UnlockResponseLambda or UnlockErrorLambda reports a boolean to one a0_2 callback.
 */
package app.teltezo

import android.view.View
import android.widget.EditText

import androidx.fragment.app.a0_2

import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreViewModel
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse

import app.databinding.GenericInputBinding
import app.util.isInvalidInput
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UnlockClickLambda(
    private val activity: UnlockHiddenStoreActivity,
    private val holder: GenericInputBinding
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Throws ClassCastException if textField is not an EditText.
        val token = (holder.textField as EditText).text.toString().trim()

        when {
            isInvalidInput(token) -> activity.showError(R.string.unlock_hidden_store_error)
            // A token that passes isInvalidInput but is empty falls through both branches, and
            // nothing happens.
            token.isNotEmpty() -> {
                val viewModel: UnlockHiddenStoreViewModel = activity.viewModel
                val callback = a0_2(3, activity)
                val request = UnlockHiddenStoreRequest(token, viewModel.userManager.getUser().userId)
                // Send the unlock request and report the result to the callback
                val response = viewModel.repository.api.unlockHiddenStore(request)
                val withLoading = response
                val onMainThread = withLoading.observeOn(AndroidSchedulers.mainThread())
                // subscribeOn affects the upstream call wherever it is placed, so the request
                // still runs on io.
                val source = onMainThread.subscribeOn(Schedulers.io())
                val onResponse = UnlockResponseLambda(viewModel, callback)
                val onError = UnlockErrorLambda(callback)
                source.subscribe({ onResponse(it) }, { onError(it) })
            }
        }
    }
}
