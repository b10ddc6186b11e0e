package navigation

import android.app.Activity
import android.content.Intent
import com.app.tgtg.activities.main.MainActivity

/** Opens the main screen in place of this one (used when the screen is the task's root). */
fun Activity.navigateToMainScreen() {
    val intent = Intent(this, MainActivity::class.java)
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    finish()
}
