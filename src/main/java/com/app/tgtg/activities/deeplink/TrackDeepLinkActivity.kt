/*
 * Takes ACTION_VIEW links, whether they arrive at launch or as later intents, and gives the link
 * string and this activity to a TaskRunnable running on a new thread.
 */
package com.app.tgtg.activities.deeplink

import android.content.Intent
import android.os.Bundle
import app.insets.BaseInsetsActivity
import app.tasks2.TaskRunnable

class TrackDeepLinkActivity : BaseInsetsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the launch intent through onNewIntent, so first and repeated links share the same
        // handling.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val action = intent.action
        val data = intent.dataString
        // Intents with another action or no data string are ignored.
        if (Intent.ACTION_VIEW == action && data != null) {
            // Process the link on a background thread
            val thread = Thread(TaskRunnable(data, this))
            thread.start()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
