/*
 * Gives the privacy action screen typed access to its views and builds its two confirmation
 * popups, one for deleting the account and one for exporting the user's data. Each popup object
 * takes the PrivacyActionActivity and fills a ConfirmPopupBuilder with a title, a description,
 * button texts and a positive action that receives the same activity. It then shows the popup.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.privacyaction

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.data.local.UserDataManager
import app.obnedor.privacyaction.DeleteAccountLauncher
import app.obnedor.privacyaction.SendDataLauncher
import app.ui.ConfirmPopupBuilder
import com.app.tgtg.R
import databinding.PrivacyActionBinding
import databinding.ToolbarBinding

/** The privacy action screen's views (layout privacy_action), looked up under the binding's root. */
val PrivacyActionBinding.toolbar: ToolbarBinding get() = ToolbarBinding.bind(root.findViewById(R.id.toolbar))

/**
 * Each of these getters searches the view tree by id on every read instead of holding the view.
 */
val PrivacyActionBinding.tvTitle: TextView get() = root.findViewById(R.id.tvTitle)

val PrivacyActionBinding.ivCover: ImageView get() = root.findViewById(R.id.ivCover)

val PrivacyActionBinding.tvDescription: TextView get() = root.findViewById(R.id.tvDescription)

val PrivacyActionBinding.btnOk: Button get() = root.findViewById(R.id.btnOk)

val PrivacyActionBinding.btnCancel: Button get() = root.findViewById(R.id.btnCancel)

/** Last confirmation before the account is deleted; confirming runs [DeleteAccountLauncher]. */
object DeleteAccountActivity {
    fun openActionScreen(activity: PrivacyActionActivity) {
        val builder = ConfirmPopupBuilder(activity)
        builder.setTitleRes(R.string.privacy_delete_account_popup_title)
        builder.setDescriptionRes(R.string.privacy_delete_account_popup_description)
        builder.setPositiveTextRes(R.string.privacy_delete_account_popup_positive_button)
        // Only this popup sets the warning background on its confirm button; the export popup
        // keeps the builder's default.
        builder.positiveBackgroundRes = R.drawable.button_primary_warning_bg_states
        builder.setPositiveAction(DeleteAccountLauncher(activity))
        builder.setNegativeTextRes(R.string.privacy_delete_account_popup_negative_button)
        builder.show()
    }
}

/** Confirmation of the data export, naming the address it goes to; confirming runs [SendDataLauncher]. */
object SendDataActivity {
    fun openActionScreen(activity: PrivacyActionActivity) {
        val builder = ConfirmPopupBuilder(activity)
        builder.setTitleRes(R.string.privacy_request_data_title)
        // The description is the resource text, a line break and the stored e-mail; without a user
        // or an e-mail it ends with the line break alone.
        builder.description = activity.getString(R.string.privacy_request_data_popup_description) +
            "\n" + (UserDataManager.user?.email ?: "")
        builder.setPositiveTextRes(R.string.privacy_request_data_popup_positive_button)
        builder.setPositiveAction(SendDataLauncher(activity))
        builder.setNegativeTextRes(R.string.privacy_request_data_popup_negative_button)
        builder.show()
    }
}

/** The drawable [drawableRes] for [context] (see DrawableResolver.resolve). */
fun app.drawables.DrawableResolver.getDrawable(context: android.content.Context, drawableRes: Int): android.graphics.drawable.Drawable? =
    resolve(context, drawableRes)
