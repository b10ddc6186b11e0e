package com.app.tgtg.activities.tabmorestuff.accountdetails.paymentdetail.vouchers.addvoucher

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Focuses this field and opens the soft keyboard for it, even when the user has not touched it. */
fun View.forceShowKeyboard() {
    requestFocus()
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput(this, InputMethodManager.SHOW_FORCED)
}
