/*
 * Fills the host's server picker from the remote environment list and preselects the entry whose
 * domain matches the current ApiClient server. If no client or server exists yet, it creates them
 * first.
 */
package app.ui

import android.util.TypedValue
import android.widget.RadioButton
import app.remote.api.ApiClient
import app.res.ResourcesCompatHelper
import app.util.dpToPx
import com.app.tgtg.R
import com.app.tgtg.model.remote.EnvironmentListResult
import com.app.tgtg.model.remote.Server

suspend fun loadServerList(host: ServerPickerPopup) {
    if (ApiClient.instance == null) ApiClient.instance = ApiClient(true)

    val r: EnvironmentListResult? = ApiClient.instance!!.api.getEnvironmentList()
    host.servers = r?.entries?.toMutableList()
    // Each radio button's id is its list index, which lets the second loop select an entry with
    // check(i).
    host.servers
        ?.forEachIndexed { i, s ->
            host.serverGroup?.addView(
                RadioButton(host.activity).apply {
                    text = s.name
                    id = i
                    setButtonDrawable(R.drawable.radio_button_background)
                    setPadding(8.dpToPx, 8.dpToPx, 8.dpToPx, 8.dpToPx)
                    this.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                    typeface = ResourcesCompatHelper.getFont(this.context, R.font.open_sans)
                })
        }
    if (ApiClient.server == null) ApiClient.server = Server()
    val s = ApiClient.server!!

    // The domain comparison ignores case. A null result or a null serverGroup means nothing is
    // added or selected.
    host.servers
        ?.forEachIndexed { i, d ->
            if (d.domain.equals(s.domain, true)) {
                host.serverGroup?.check(i)
            }
        }
}
