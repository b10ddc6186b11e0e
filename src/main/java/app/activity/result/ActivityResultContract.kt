/*
 * Defines a typed contract: build an Intent from input I, optionally answer synchronously,
 * otherwise parse the returned code and Intent into O.
 */
package app.activity.result

import android.content.Intent
import androidx.activity.ComponentActivity

public abstract class ActivityResultContract<I, O> {
    public class SyncResult<T>(public val value: T)

    public abstract fun createIntent(context: ComponentActivity, input: I): Intent

    public open fun getSynchronousResult(context: ComponentActivity, input: I): SyncResult<O>? = null

    public abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
