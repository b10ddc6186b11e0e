package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia

import android.view.View

/**
 * The toolbar's pen button: the hidden-store list switches between browsing (mode 0) and editing
 * (mode 1); any other or no mode goes back to browsing. (app.login.cookies.ActionClickListener kind 6.)
 */
class EditModeToggle(private val activity: SolbeNiaActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewMode = activity.viewModel.viewMode
        val current = viewMode.value
        viewMode.value = if (current == null || current != 0) 0 else 1
    }
}
