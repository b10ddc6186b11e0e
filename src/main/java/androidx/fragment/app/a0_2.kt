package androidx.fragment.app

import android.app.Activity
import android.content.Intent
import androidx.core.util.Consumer
import com.app.tgtg.R
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity

/**
 * The app's merged one-argument callbacks under their shrunk name: [kind] picks the body, [target] is
 * the object it acts on.
 * - 3: result of a hidden-store unlock on UnlockHiddenStoreActivity. Success opens the hidden stores
 *   (SHOW_UNLOCK_SUCCESS = true, so they show the "unlocked" message) and closes the unlock screen
 *   with RESULT_OK, so the list below loads the stores again; failure shows the unlock error.
 */
class a0_2(private val kind: Int, private val target: Any) : Consumer<Boolean> {
    override fun accept(value: Boolean) {
        when (kind) {
            3 -> {
                val activity = target as UnlockHiddenStoreActivity
                if (value) {
                    val intent = Intent(activity, SolbeNiaActivity::class.java)
                        .putExtra("SHOW_UNLOCK_SUCCESS", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    activity.startActivity(intent)
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                } else {
                    activity.showError(R.string.unlock_hidden_store_error)
                }
            }
        }
    }
}
