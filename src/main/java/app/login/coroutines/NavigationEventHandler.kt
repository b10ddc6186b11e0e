/*
 * Carries out navigation events for the login activity. A LaunchIntentResult starts its intent
 * with a right-to-left slide and may then request permissions. A NavigateToDialog builds its
 * bottom sheet by reflection and shows it, and null or other event types are ignored.
 */
package app.login.coroutines

import app.navigation.LaunchIntentResult
import app.navigation.NavigateToDialog
import app.navigation.NavigationEvent
import app.permission.PermissionRequester
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class NavigationEventHandler(private val activity: LoginActivity) : (Any?) -> Unit {

    override fun invoke(event: Any?) {
        // The cast throws if a non-null value is not a NavigationEvent.
        val navigationEvent = event as NavigationEvent?
        
        when (navigationEvent) {
            is LaunchIntentResult -> {
                activity.startActivity(navigationEvent.toIntent(activity))
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                
                if (navigationEvent.requestPermission) {
                    PermissionRequester.Compat.request(activity)
                }
            }
            is NavigateToDialog -> {
                // The dialog class needs a public no-argument constructor and must be a
                // BottomSheetDialogFragment, or this throws.
                val dialog = navigationEvent.dialogClass.getConstructor().newInstance() as BottomSheetDialogFragment
                navigationEvent.bundle?.let { bundle ->
                    dialog.arguments = bundle
                }
                // Every dialog is shown with the TERMS tag, whatever its class.
                dialog.show(activity.supportFragmentManager, "TERMS")
            }
            else -> {
                // No-op
            }
        }
    }
}
