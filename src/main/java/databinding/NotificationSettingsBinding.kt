package databinding

import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.databinding.ToolbarBinding2

/**
 * View binding for layout/notification_settings_view.xml. The activity looks the views up and
 * passes them by name; separator1 and separator2 are the two divider views.
 */
class NotificationSettingsBinding(
    @JvmField val rootLayout: ConstraintLayout,
    @JvmField val newsletterSwitch: Switch,
    @JvmField val notificationsSwitch: Switch,
    @JvmField val toolbar: ToolbarBinding2,
    @JvmField val tvPushNotifications: TextView,
    @JvmField val separator1: View,
    @JvmField val separator2: View
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootLayout
}
