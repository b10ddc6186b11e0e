package com.app.tgtg.services.sharing

import android.graphics.drawable.Drawable

/** An app activity that can take a shared image: its icon, its label and its class name. */
data class ShareTarget(
    val icon: Drawable,
    val label: String,
    val component: String
)
