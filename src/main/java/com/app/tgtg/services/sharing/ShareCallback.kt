package com.app.tgtg.services.sharing

import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer

/**
 * Result callback of a Facebook share dialog: whatever the outcome (shared, cancelled or failed),
 * [onResult] runs so the screen can leave its sharing state.
 */
class ShareCallback(private val onResult: Runnable) : FacebookCallback<Sharer.Result> {
    override fun onSuccess(result: Sharer.Result) {
        onResult.run()
    }

    override fun onCancel() {
        onResult.run()
    }

    override fun onError(error: FacebookException) {
        onResult.run()
    }
}
