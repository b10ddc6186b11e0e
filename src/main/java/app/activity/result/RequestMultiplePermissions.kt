/*
 * Asks for several runtime permissions and reports each permission name with whether it was
 * granted. createIntent packs the names into a request Intent. getSynchronousResult skips the
 * request when every name is already granted. parseResult pairs the returned names with the
 * returned grant codes.
 */
package app.activity.result

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

public class RequestMultiplePermissions : 
    ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    public override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: ComponentActivity,
        input: Array<String>
    ): SyncResult<Map<String, Boolean>>? {
        // Empty input gets an empty map rather than null, so there is nothing to request.
        if (input.isEmpty()) return SyncResult(emptyMap())
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
        // If even one permission is not granted, null means there is no synchronous answer and the
        // request has to go through createIntent.
        return if (allGranted) {
            SyncResult(input.associateWith { true })
        } else null
    }

    public override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, Boolean> {
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        val output = intent ?: return emptyMap()
        val permissions = output.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
        val grantResults = output.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        if (grantResults == null || permissions == null) return emptyMap()
        // Example: names [CAMERA, null, LOCATION] with codes [0, -1]; the null name is dropped
        // before zip, so CAMERA pairs with 0 (PERMISSION_GRANTED) to give true and LOCATION with
        // -1 to give false; zip stops at the shorter list, and a repeated name keeps its last
        // value in toMap.
        val result = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        return permissions
            .filterNotNull()
            .zip(result)
            .toMap()
    }
}
