/*
 * Runs an explainer screen that reveals six numbered steps one after another as the user scrolls,
 * each introduced by a Lottie dotted-line animation. onCreate sets up texts, buttons, window
 * insets and a scroll-change listener on the scroll view, then fades in the app icon, whose end
 * callback is built with this activity. advanceStepOnScroll starts the next step through showStep
 * once that step's line is on screen, and showStep hands the loaded composition, the step's views
 * and an end-of-step consumer to CompositionLoadedListener. currentStep and isAnimating are public
 * state shared with those consumers, and isFromOptIn switches texts, visible buttons and back
 * handling between the onboarding and normal entry.
 */
package com.app.tgtg.activities.howdoesitwork

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import app.checkout.StepAnimationConsumer
import app.consumers.FunctionConsumer
import app.data.local.LocationChecker
import app.insets.BaseInsetsActivity
import app.insets.insetsObservable
import app.listeners.DispatchingConsumer
import app.listeners.CompositionLoadedListener
import app.listeners.FourthStepSheetConsumer
import app.listeners.HowDoesItWorkScrollListener
import app.listeners.HowDoesItWorkViewModel
import app.listeners.LastStepConsumer
import app.listeners.SecondStepConsumer
import app.listeners.StepResetConsumer
import app.listeners.ThirdStepConsumer
import app.lottie.LottieUtils
import app.observers.TaggedObserver
import app.rx.ResultObserver
import app.util.AnimatorCallbacks
import app.util.MainNavigator
import app.util.dpToPx
import app.util.setStatusBarColor
import app.util.setOnSafeClickListener as setSafeClickListener
import analytics.AnalyticsAction
import analytics.EventTrackingManager
import com.airbnb.lottie.LottieAnimationView
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.ui.ChooseTopicActivity
import com.app.tgtg.customview.BottomFadingScrollView

class HowDoesItWorkActivity : BaseInsetsActivity() {

    /**
     * Step last started, beginning at INITIAL_STEP (0); neither showStep nor advanceStepOnScroll
     * has a branch for 0, so scrolling starts nothing until it is at least 1. advanceStepOnScroll
     * reads it but never writes it, and once it is 6 no further step starts.
     */
    var currentStep = INITIAL_STEP
    /**
     * Read once in onCreate before any view setup; it decides the toolbar and button texts, which
     * of skip and back is shown, what back and the positive button do, and the analytics
     * properties.
     */
    var isFromOptIn = false
    lateinit var viewModel: HowDoesItWorkViewModel
    /**
     * Set to true whenever playLineAnimation starts a line; while true, advanceStepOnScroll starts
     * nothing, so two line animations cannot overlap. Nothing in this class sets it back to false.
     */
    var isAnimating = false
    val scrollListener = HowDoesItWorkScrollListener(this)

    /**
     * Registered enabled, so it takes every back press, including those the back and positive
     * buttons dispatch. In onboarding it returns at once, so back is swallowed and the screen
     * stays. Otherwise, if this is the only activity in its task, it opens the Discover
     * destination in a cleared task rather than finishing; else it finishes. Both paths then apply
     * the slide-right transition.
     */
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isFromOptIn) return

            if (isTaskRoot && !isFromOptIn) {
                MainNavigator(this@HowDoesItWorkActivity).run {
                    setDestination(MainNavigator.Destination.DISCOVER)
                    clearTask = true
                    launch()
                }
            } else finish()

            overridePendingTransition(
                R.anim.slide_in_from_left_to_right,
                R.anim.slide_out_from_left_to_right
            )
        }
    }

    /**
     * Maps step 1 to 6 to its line view, animation file, step view, number view and the consumer
     * run when that line ends; any other value does nothing. Line directions alternate left and
     * right, and step 6 uses the straight line with the positive button and read-more text as its
     * step and number views. Each consumer gets the step number that just played.
     */
    fun showStep(step: Int) {
        when (step) {
            1 -> playLineAnimation(
                lineView = findViewById(R.id.firstStepDottedAnimation),
                animationName = "how_does_it_work_line_going_left.json",
                stepView = findViewById(R.id.firstStepView),
                numberView = findViewById(R.id.firstStepNumber),
                callbacks = AnimatorCallbacks().apply { onEnd = SecondStepConsumer(this@HowDoesItWorkActivity, step) }
            )
            2 -> playLineAnimation(
                lineView = findViewById(R.id.secondStepDottedAnimation),
                animationName = "how_does_it_work_line_going_right.json",
                stepView = findViewById(R.id.secondStepView),
                numberView = findViewById(R.id.secondStepNumber),
                callbacks = AnimatorCallbacks().apply { onEnd = ThirdStepConsumer(this@HowDoesItWorkActivity, step) }
            )
            3 -> playLineAnimation(
                lineView = findViewById(R.id.thirdStepDottedAnimation),
                animationName = "how_does_it_work_line_going_left.json",
                stepView = findViewById(R.id.thirdStepView),
                numberView = findViewById(R.id.thirdStepNumber),
                callbacks = AnimatorCallbacks().apply { onEnd = FourthStepSheetConsumer(step, 0, this@HowDoesItWorkActivity) }
            )
            4 -> playLineAnimation(
                lineView = findViewById(R.id.fourthStepDottedAnimation),
                animationName = "how_does_it_work_line_going_right.json",
                stepView = findViewById(R.id.fourthStepView),
                numberView = findViewById(R.id.fourthStepNumber),
                callbacks = AnimatorCallbacks().apply { onEnd = StepAnimationConsumer(step, 1, this@HowDoesItWorkActivity) }
            )
            5 -> playLineAnimation(
                lineView = findViewById(R.id.fifthStepDottedAnimation),
                animationName = "how_does_it_work_line_going_left.json",
                stepView = findViewById(R.id.fifthStepView),
                numberView = findViewById(R.id.fifthStepNumber),
                callbacks = AnimatorCallbacks().apply { onEnd = LastStepConsumer(this@HowDoesItWorkActivity, step) }
            )
            6 -> playLineAnimation(
                lineView = findViewById(R.id.lastStepDottedAnimation),
                animationName = "how_does_it_work_line_going_straight.json",
                stepView = findViewById(R.id.btnPositive),
                numberView = findViewById(R.id.readMoreText),
                callbacks = AnimatorCallbacks().apply { onEnd = StepResetConsumer(this@HowDoesItWorkActivity, step) }
            )
        }
    }

    /**
     * Takes the scroll view's drawing rect, the currently visible scrolled region, and requires
     * the view's top and its half-height point to lie strictly inside it. Example: visible 400 to
     * 1400, y 900 and height 300 give a bottom of 1050, so true; with y 1300 the bottom is 1450
     * and the result is false.
     */
    fun isViewInScrollBounds(view: LottieAnimationView): Boolean {
        val scrollBounds = Rect()
        findViewById<BottomFadingScrollView>(R.id.scrollView).getDrawingRect(scrollBounds)
        val viewTop = view.y
        val viewBottom = viewTop + view.height / 2
        return scrollBounds.top < viewTop && scrollBounds.bottom > viewBottom
    }

    // Plays the next step once its dotted line has scrolled into view
    fun advanceStepOnScroll() {
        // For currentStep n from 1 to 5 only the line of step n+1 is tested, so with currentStep 2
        // showStep(3) runs once the third line is in view; repeated scroll events do nothing while
        // a line is still animating.
        if (isAnimating || currentStep == 6) return
        when (currentStep) {
            1 -> if (currentStep < 2) {
                val secondStepLine = findViewById<LottieAnimationView>(R.id.secondStepDottedAnimation)
                if (isViewInScrollBounds(secondStepLine)) showStep(currentStep + 1)
            }
            2 -> if (currentStep < 3) {
                val thirdStepLine = findViewById<LottieAnimationView>(R.id.thirdStepDottedAnimation)
                if (isViewInScrollBounds(thirdStepLine)) showStep(currentStep + 1)
            }

            3 -> if (currentStep < 4) {
                val fourthStepLine = findViewById<LottieAnimationView>(R.id.fourthStepDottedAnimation)
                if (isViewInScrollBounds(fourthStepLine)) showStep(currentStep + 1)
            }
            4 -> if (currentStep < 5) {
                val fifthStepLine = findViewById<LottieAnimationView>(R.id.fifthStepDottedAnimation)
                if (isViewInScrollBounds(fifthStepLine)) showStep(currentStep + 1)
            }
            5 -> if (currentStep < 6) {
                val lastStepLine = findViewById<LottieAnimationView>(R.id.lastStepDottedAnimation)
                if (isViewInScrollBounds(lastStepLine)) showStep(currentStep + 1)
            }
            6 -> findViewById<BottomFadingScrollView>(R.id.scrollView).viewTreeObserver.removeOnScrollChangedListener(scrollListener)
        }
    }

    /**
     * The line becomes visible while the step and number views become visible at alpha 0, ready to
     * be faded in. In the onboarding flow the read-more text is set GONE instead, so that link
     * stays hidden there.
     */
    fun revealStep(lineView: LottieAnimationView, stepView: View, numberView: TextView) {
        lineView.visibility = View.VISIBLE
        stepView.alpha = 0f
        stepView.visibility = View.VISIBLE
        numberView.alpha = 0f
        numberView.visibility = if (isFromOptIn && numberView == findViewById<TextView>(R.id.readMoreText)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    fun playLineAnimation(
        lineView: LottieAnimationView,
        animationName: String,
        stepView: View,
        numberView: TextView,
        callbacks: AnimatorCallbacks
    ) {
        // Raised before the composition loads, so a scroll event during the asynchronous load
        // cannot start a second step.
        isAnimating = true
        // The named JSON asset is loaded; when the result arrives, CompositionLoadedListener
        // receives it together with the views and callbacks, whose onEnd is the step's consumer.
        LottieUtils.loadComposition(this, animationName)
            .addListener { CompositionLoadedListener(lineView, stepView, numberView, callbacks).onResult(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setStatusBarColor(this, R.color.surfaces_10)
        setContentView(R.layout.how_does_it_work)
        // Added without a lifecycle owner, so onDestroy removes it explicitly.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        // Either extra puts the screen into the onboarding mode.
        isFromOptIn =
            intent.getBooleanExtra("IS_FROM_OPT_IN", false) || intent.getBooleanExtra("IS_FROM_SIGN_UP", false)
        viewModel = HowDoesItWorkViewModel(
            LocationChecker.getOrCreate(this),
            isFromOptIn
        )
        if (isFromOptIn) {
            findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.how_does_it_work_after_signup_title)
            findViewById<Button>(R.id.btnPositive).text = getString(R.string.how_does_it_work_primary_action_after_signup)
            findViewById<TextView>(R.id.skipButton).visibility = View.VISIBLE
            findViewById<ImageButton>(R.id.btnBack).visibility = View.GONE
            // Only the onboarding mode observes viewModel events, through a TaggedObserver built
            // with 2 and this activity.
            viewModel.events.observe(this, TaggedObserver(2, this))
        } else {
            findViewById<TextView>(R.id.toolbarTitle).text = getString(R.string.how_does_it_work_title)
            findViewById<Button>(R.id.btnPositive).text = getString(R.string.how_does_it_work_primary_action)
            findViewById<TextView>(R.id.skipButton).visibility = View.GONE
            findViewById<ImageButton>(R.id.btnBack).visibility = View.VISIBLE
        }

        // Goes through the dispatcher so the on-screen back button gets the same handling as a
        // system back press.
        findViewById<ImageButton>(R.id.btnBack).setSafeClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // In onboarding the primary action moves on through the view model; otherwise it acts like
        // back.
        findViewById<Button>(R.id.btnPositive).setSafeClickListener {
            if (isFromOptIn)
                viewModel.proceed()
            else
                onBackPressedDispatcher.onBackPressed()
        }

        // The skip event is tracked on every click, while proceed runs only in onboarding, the
        // only mode that makes this button visible.
        findViewById<TextView>(R.id.skipButton).setSafeClickListener {
            EventTrackingManager.trackEvent(AnalyticsAction.ACTION_SKIP_HOW_IT_WORKS)
            if (isFromOptIn) viewModel.proceed()
        }

        findViewById<TextView>(R.id.readMoreText).setSafeClickListener {
            startActivity(Intent(this, ChooseTopicActivity::class.java))
            overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
        }

        val insets = insetsObservable()
        val insetsObserver = ResultObserver(FunctionConsumer(1) { margins: BaseInsetsActivity.Margins ->
            findViewById<ConstraintLayout>(R.id.toolbar).apply {
                // Toolbar height is 65dp plus the top inset: if 65.dpToPx() is 130 and rawTop is
                // 48, the toolbar becomes 178 px tall. The scroll view's bottom margin takes the
                // bottom inset.
                layoutParams.height = 65.dpToPx() + margins.rawTop
                requestLayout()
            }

            (findViewById<BottomFadingScrollView>(R.id.scrollView).layoutParams as ViewGroup.MarginLayoutParams)
                .bottomMargin = margins.rawBottom
        })
        insets.subscribe(insetsObserver)
        addDisposable(insetsObserver)

        applyPaddingToViews(
            arrayOf(
                findViewById<TextView>(R.id.toolbarTitle),
                findViewById<ImageButton>(R.id.btnBack)
            ),
            arrayOf()
        )

        // Registered on the scroll view's tree observer here and removed again in onDestroy.
        findViewById<BottomFadingScrollView>(R.id.scrollView).viewTreeObserver.addOnScrollChangedListener(scrollListener)

        // The icon starts fully transparent and fades in over 200 ms; its end callback is a
        // DispatchingConsumer built with 0 and this activity.
        findViewById<ImageView>(R.id.appIconImage).alpha = 0f
        findViewById<ImageView>(R.id.appIconImage).animate()
            .alpha(1f)
            .setDuration(200L)
            .setListener(AnimatorCallbacks().apply { onEnd = DispatchingConsumer(0, this@HowDoesItWorkActivity) })

        val properties = HashMap<String, Any>()
        // Both properties read Onboarding and After_Opt_In when opened from opt-in or sign-up, and
        // Discover otherwise.
        properties["Source"] = if (isFromOptIn) "Onboarding" else "Discover"
        properties["Card_Placement"] = if (isFromOptIn) "After_Opt_In" else "Discover"
        EventTrackingManager.trackEventWithProperties(AnalyticsAction.SCREEN_HOW_IT_WORKS, properties)
    }

    override fun onDestroy() {
        super.onDestroy()
        backPressedCallback.remove()
        // Detaches the scroll listener so scroll changes stop reaching this destroyed activity.
        findViewById<BottomFadingScrollView>(R.id.scrollView).viewTreeObserver.removeOnScrollChangedListener(scrollListener)
    }

    companion object {
        const val INITIAL_STEP = 0
    }
}
