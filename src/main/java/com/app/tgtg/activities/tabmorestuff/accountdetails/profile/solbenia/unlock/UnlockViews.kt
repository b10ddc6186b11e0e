package com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock

import android.view.View
import app.databinding.GenericInputBinding

/** The form's Continue button (id btnContinue). */
val GenericInputBinding.btnContinue: View get() = continueButton
