/*
 * Passes the caller's Intent through unchanged and wraps whatever result code and Intent come back
 * in an ActivityResult, with no synchronous shortcut.
 */
package app.activity.result

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult

public class StartActivityForResult : 
    ActivityResultContract<Intent, ActivityResult>() {
    public override fun createIntent(context: ComponentActivity, input: Intent): Intent {
        return input
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }
}
