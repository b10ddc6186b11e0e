package com.app.tgtg.activities.login.onboarding

import android.os.Bundle
import android.widget.FrameLayout
import app.onboarding2.BaseActivity
import app.onboarding2.OnboardingFragment
import com.app.tgtg.R

/**
 * The onboarding slides after sign-up: a screen that only holds [OnboardingFragment]. The fragment
 * shares this screen's login view model, which opens the main screen when the slides are done or
 * skipped.
 */
class OnboardingActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fixed id, so a fragment restored after recreation finds its container again.
        val container = FrameLayout(this).apply { id = R.id.content_frame }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(container.id, OnboardingFragment())
                .commit()
        }
    }
}
