package com.app.tgtg.activities.postpurchase.success.donation

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.actions.ActionRunnable
import com.app.tgtg.R

/**
 * The screen shown after a donation: its success animation (R.id.animation) starts once the
 * window is attached (ActionRunnable kind 13), after the same 500 ms the purchase success screen
 * waits. Back closes it.
 */
class DonationSuccessActivity : AppCompatActivity() {
    private val cachedViews = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.donation_success_view)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window.decorView.postDelayed(ActionRunnable(13, this), 500L)
    }

    /** findViewById, remembered per id (a missing view is remembered as null too). */
    fun findCachedViewById(id: Int): View? =
        if (cachedViews.containsKey(id)) cachedViews[id] else findViewById<View>(id).also { cachedViews[id] = it }
}
