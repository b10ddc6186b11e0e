package app.ui

import android.content.Context

/** A price row with no style flags: regular text unless [isBold]. */
fun PriceRowView(context: Context, label: String, amount: String, isBold: Boolean = false): PriceRowView =
    PriceRowView(context, label, amount, isBold, 0)
