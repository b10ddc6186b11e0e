package com.app.tgtg.activities.tabmorestuff.moneysaved

import com.app.tgtg.R

/** Shows the note under the carousel that the amounts are estimates from the orders' original value. */
fun MoneySavedActivity.showImpactMessage() {
    binding.message.text = getString(R.string.money_saved_estimate_message)
}
