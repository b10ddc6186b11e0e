/*
 * Holds the state of a server picker popup anchored to a view: the window and its view, the radio
 * group, both buttons, the server list, the selected index and lastShown. Creating an instance
 * replaces the anchor's click listener.
 */
package app.ui

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioGroup
import app.itemview.MultiClickListener
import com.app.tgtg.model.remote.Server

class ServerPickerPopup(val activity: Activity, val anchor: View) {
    var popup: PopupWindow? = null
    var popupView: View? = null
    var serverGroup: RadioGroup? = null
    var positiveButton: Button? = null
    var negativeButton: Button? = null
    var lastShown: Long = 0L
    var selectedIndex: Int = 0
    var servers: List<Server>? = null

    init {
        anchor.setOnClickListener(MultiClickListener(11, this))
    }
}
