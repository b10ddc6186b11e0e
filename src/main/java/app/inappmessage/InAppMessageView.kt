/*
 * Contract for an in-app message view that can be shown in an Activity, closed, and asked whether
 * it is displayed.
 */
package app.inappmessage

import android.app.Activity
import android.view.View
import com.braze.models.inappmessage.IInAppMessage

interface InAppMessageView {
    val view: View
    val viewFactory: IInAppMessage?
    val isDisplayed: Boolean

    fun display(activity: Activity)
    fun close()
}
