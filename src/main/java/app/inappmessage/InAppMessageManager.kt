/*
 * Holds in-app message display state: a current activity and an application context, both starting
 * null and set by callers, plus helper objects that each instance creates once. Property
 * initializers and the init block run top to bottom. The skip-unregister flag is private, and only
 * setShouldSkipUnregister changes it.
 */
package app.inappmessage

import android.app.Activity
import android.content.Context
import androidx.activity.n_2
import androidx.databinding.a_2
import pl.i_2
import pl.z_2
import qa.n0_2
import com.braze.support.BrazeLogger.brazelog

open class InAppMessageManager {

    /** The current [Activity]. */
    var currentActivity: Activity? = null

    var appContext: Context? = null

    val bindingStore: a_2 = a_2()
    val eventListener: i_2 = i_2()
    val messageClickHandler: n0_2 = n0_2()
    val actionListener: z_2 = z_2()
    val messageViewFactory: k9.d_2
    val messageViewWrapperFactory: k9.f_2

    init {
        // Both factories share one configuration instance
        val messageConfig = m9.d_2()
        messageViewFactory = k9.d_2(messageConfig)
        messageViewWrapperFactory = k9.f_2(messageConfig)
    }

    val messageStack = k9.a_2()
    val viewFinder = dm.i_2()
    val backPressHandler = n_2()

    private var shouldSkipUnregister = false


    /**
     * Logs the new value through brazelog before storing it, and the value stays in force until
     * the next call to this method.
     */
    fun setShouldSkipUnregister(shouldNextUnregisterBeSkipped: Boolean) {
        brazelog { "Setting setShouldNextUnregisterBeSkipped to $shouldNextUnregisterBeSkipped" }
        shouldSkipUnregister = shouldNextUnregisterBeSkipped
    }

}
