/*
 * Runs a three-page about walkthrough in a ViewPager2 with tab dots and collects five yes/no quiz
 * answers, which it reports as one analytics event when the activity is destroyed. onCreate
 * inflates the binding, fills the pager adapter, and gives each button a shared listener class
 * built from this activity and an integer kind. It also registers a page-change listener and a
 * back-press callback. Fragments write answers back through setAnswer, from the
 * AnswerToggleListener interface, into the answers array. The binding is valid from onCreate until
 * the end of onDestroy, which unregisters the page callback and then clears it.
 */
package com.app.tgtg.activities.main.fragments.manufacturers.about

import analytics.AnalyticsAction
import analytics.EventTrackingManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import app.checkout.ClickDispatcher
import app.checkout.ClickRouter
import colors.ColorResolver
import com.app.tgtg.R
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding.AboutBaseBinding
import app.itemview.MultiClickListener
import app.observers.ViewClickListener
import onboarding.AboutBackPressCallback
import onboarding.AboutPageFragmentOne
import onboarding.AboutPageFragmentThree
import onboarding.AboutPageFragmentTwo
import onboarding.AnswerToggleListener
import app.onboarding.ManufacturerAboutBaseActivity
import app.onboarding.ManufacturerAboutPageListener
import com.google.android.material.tabs.TabLayout
import app.onboarding.OnboardingPagerAdapter
import app.util.setStatusBarColor
import app.insets.applyEdgeToEdge

class ManufacturerAboutActivity : ManufacturerAboutBaseActivity(), AnswerToggleListener {
    /**
     * Set in onCreate and nulled at the end of onDestroy, so any later binding!! access throws
     * NullPointerException.
     */
    private var binding: AboutBaseBinding? = null
    /**
     * Kept as a field so onDestroy can unregister the same instance that onCreate registered.
     */
    lateinit var onPageChangeCallback: ManufacturerAboutPageListener
    var isEnabled = true

    /**
     * One slot per quiz button, indices 0 to 4. onDestroy maps slot i to string
     * mnu_about2_button{i}.
     */
    val answers: Array<Boolean> = arrayOf(false, false, false, false, false)

    @JvmField var analytics: EventTrackingManager? = null

    /** The app's event tracker, for the shared click listener's "got it" case. */
    val eventTrackingManager: EventTrackingManager get() = EventTrackingManager

    /**
     * Overwrites the slot, so toggling back to false drops that answer from the report. An index
     * outside 0..4 throws ArrayIndexOutOfBoundsException.
     */
    override fun setAnswer(index: Int, value: Boolean) {
        answers[index] = value;
    }

    // fades the view in by animating its alpha from 0 to 1
    internal fun fadeInView(view: View) {
        // Resetting alpha first makes the 700 ms fade start from invisible even when the view is
        // already showing.
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(700).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AboutBaseBinding.inflate(layoutInflater)

        // Set the content view using binding
        setContentView(binding!!.root)

        // The window block at the end of onCreate sets the status bar colour again with
        // surfaces_10, which replaces this one.
        window.setStatusBarColor(this, R.color.neutral_10)

        applyEdgeToEdge()

        // set up viewpager
        val adapter = OnboardingPagerAdapter(this)
        adapter.fragmentList.add(AboutPageFragmentOne())
        adapter.fragmentList.add(AboutPageFragmentTwo())
        adapter.fragmentList.add(AboutPageFragmentThree())

        binding!!.let {
            it.viewPager.adapter = adapter
            it.viewPager.setCurrentItem(DEFAULT_INDEX)

            // The empty strategy leaves tabs without text, so they only mark the page position.
            TabLayoutMediator(
                it.tabLayout,
                it.viewPager,
                TabLayoutMediator.TabConfigurationStrategy { _, _ -> }
            ).attach()

            // Each listener class receives this activity and an integer kind that selects which
            // action it runs.
            it.nextButton.setOnClickListener(
                ClickDispatcher(6, this)
            )

            it.backButton.setOnClickListener(
                ClickRouter(3, this)
            )

            it.skipButton.setOnClickListener(
                ViewClickListener(4, this)
            )

            it.gotItImage.setOnClickListener(
                MultiClickListener(5, this)
            )
        }

        onPageChangeCallback = ManufacturerAboutPageListener(this)
        binding!!.viewPager
            .registerOnPageChangeCallback(onPageChangeCallback)

        // Bound to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(
            this@ManufacturerAboutActivity,
            AboutBackPressCallback(this)
        )

        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ColorResolver.resolve(this@ManufacturerAboutActivity, R.color.surfaces_10)
        }

    }

    override fun onDestroy() {
        // Runs on every destroy, including recreation. Example: answers
        // [true,false,true,false,false] sends the button0 and button2 strings, blank entries are
        // filtered out, and no answers sends an empty list.
        EventTrackingManager.trackEventWithProperties(
            AnalyticsAction.ACTION_ANSWER_DELIVERY_QUIZ,
            mapOf(
                "Answers" to mutableListOf(
                    if (answers[0]) getString(R.string.mnu_about2_button0) else "",
                    if (answers[1]) getString(R.string.mnu_about2_button1) else "",
                    if (answers[2]) getString(R.string.mnu_about2_button2) else "",
                    if (answers[3]) getString(R.string.mnu_about2_button3) else "",
                    if (answers[4]) getString(R.string.mnu_about2_button4) else ""
                ).filter { it.isNotEmpty() }
            )
        )

        super.onDestroy()

        binding!!.let {
            it.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        }
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0;
    }
}
