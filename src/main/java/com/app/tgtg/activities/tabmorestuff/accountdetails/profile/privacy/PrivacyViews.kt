/*
 * Gives the privacy screen's binding typed access to its toolbar and five menu rows.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy

import com.app.tgtg.R
import com.app.tgtg.customview.MenuItemView
import databinding.PrivacyBinding
import databinding.ToolbarBinding

/** The privacy screen's views (layout privacy_view), looked up under the binding's root. */
val PrivacyBinding.toolbar: ToolbarBinding get() = ToolbarBinding.bind(root.findViewById(R.id.toolbar))

/**
 * Each getter searches the view tree by id on every read instead of holding the view, and the
 * toolbar getter also builds a new ToolbarBinding each time.
 */
val PrivacyBinding.miExportData: MenuItemView get() = root.findViewById(R.id.miExportData)

val PrivacyBinding.miDeleteAccount: MenuItemView get() = root.findViewById(R.id.miDeleteAccount)

val PrivacyBinding.miTracking: MenuItemView get() = root.findViewById(R.id.miTracking)

val PrivacyBinding.miPrivacyLink: MenuItemView get() = root.findViewById(R.id.miPrivacyLink)

val PrivacyBinding.miThirdParty: MenuItemView get() = root.findViewById(R.id.miThirdParty)
