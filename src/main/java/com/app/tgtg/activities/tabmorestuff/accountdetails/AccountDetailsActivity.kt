/*
 * Shows the account details menu, passing this activity to the click handler of each of its three
 * rows. The system back gesture and the toolbar back button both end in finishActivity. onCreate
 * must assign binding before anything else, because onResume reads it on every return to the
 * screen to refresh the payment row's expired-method breadcrumb.
 */
package com.app.tgtg.activities.tabmorestuff.accountdetails

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import app.accountdetails.clicks.OpenPaymentDetailClick
import app.accountdetails.clicks.OpenProfileClick
import app.accountdetails.clicks.OpenRecommendationClick
import com.app.tgtg.R
import app.data.local.UserDataManager
import databinding.AccountDetailsBinding
import app.util.setOnSafeClickListener as setClickListener
import app.insets.BaseInsetsActivity
import app.util.finishActivity
import app.util.setStatusBarColor

class AccountDetailsActivity : BaseInsetsActivity() {

    /**
     * Constructed enabled, so it takes every back press; it is added in onCreate and removed in
     * onDestroy.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finishActivity(this@AccountDetailsActivity)
        }
    }

    private lateinit var binding: AccountDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AccountDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(backPressedCallback)

        binding.toolbar.titleText.setText(R.string.more_stuff_menu_item_account_details)
        binding.miMyProfile.setClickListener(OpenProfileClick(this))
        binding.miPaymentMethods.setClickListener(OpenPaymentDetailClick(this))
        binding.miRecommendations.setClickListener(OpenRecommendationClick(this))
        binding.toolbar.backButton.setOnClickListener {
            finishActivity(this)
        }
        setStatusBarColor(window, this, R.color.surfaces_10)
        applyPadding(binding.toolbar.toolbar, binding.svMenuItems)
    }

    override fun onDestroy() {
        backPressedCallback.remove()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the breadcrumb follows the current hasExpiredPaymentMethods
        // setting after coming back from another screen.
        binding.miPaymentMethods.setExpiredPaymentBreadcrumb(UserDataManager.getUserSettings().hasExpiredPaymentMethods)
    }
}
