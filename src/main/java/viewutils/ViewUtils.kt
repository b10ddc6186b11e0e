package viewutils

import android.app.Activity
import android.view.Window
import app.insets.BaseInsetsActivity

/** Closes the screen; with [withAnimation] it slides out as [app.util.finishActivity] does. */
fun finishActivity(activity: BaseInsetsActivity, withAnimation: Boolean = true) {
    if (withAnimation) app.util.finishActivity(activity) else activity.finish()
}

/** Same as [app.util.setStatusBarColor], under the package these callers import it from. */
fun Window.setStatusBarColor(activity: Activity, color: Int) {
    app.util.setStatusBarColor(this, activity, color)
}
