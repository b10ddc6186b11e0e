/*
 * Shows a four-slide onboarding pager with a tab indicator and Back, Next, Skip and Got it
 * buttons. It also starts the activities that the activity-scoped LoginViewModel emits as
 * navigation events. onCreateView builds the binding, onViewCreated fills the pager and wires the
 * buttons and helpers, and onDestroyView unregisters the page listener and drops the binding.
 * OnboardingPageListener and BackPressCallback reach back into this fragment for binding,
 * currentPageKey and showBackButtonAnimation, so they must run only while the view exists.
 */
package app.onboarding2

import analytics.EventTrackingManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.viewpager2.widget.ViewPager2
import app.checkout.ClickDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import androidx.core.app.ActivityCompat
import app.util.showNextPage
import app.util.showPreviousPage
import app.login.cookies.ActionClickListener
import databinding.OnboardingBinding
import javax.inject.Inject
import app.navigation.LaunchIntentResult
import settings.AppSettings2
import app.data.local.UserDataManager
import views.ViewFinder

class OnboardingFragment : BaseFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! here and in the page
     * and back helpers throws if reached outside that window.
     */
    var binding: OnboardingBinding? = null

    @Inject
    lateinit var eventTrackingManager: EventTrackingManager
    var cachedViews = LinkedHashMap<Any?, Any?>()
    lateinit var onPageChangeCallback: OnboardingPageListener
    /**
     * Reset to true whenever page 0 is selected and cleared once the back button fades in on page
     * 1. So going from 0 to 1 fades it in every time, while going from 2 to 1 does not.
     */
    var showBackButtonAnimation = true

    // Shared with the hosting activity.
    val loginViewModel: LoginViewModel by createViewModelLazy(
        LoginViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory }
    )

    /** The shared login view model, handed out lazily (the onboarding buttons' form). */
    val viewModel: Lazy<LoginViewModel> = lazy { loginViewModel }

    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.onboarding_fragment, container, false)
        // Each required view is looked up in turn; the first one missing is reported.
        var missingId = R.id.btnBack
        val btnBack = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.btnBack)
        if (btnBack != null) {
            missingId = R.id.btnGotIt
            val btnGotIt = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.btnGotIt)
            if (btnGotIt != null) {
                missingId = R.id.btnNext
                val btnNext = ViewFinder.findChildViewById<AppCompatButton>(view, R.id.btnNext)
                if (btnNext != null) {
                    missingId = R.id.btnSkip
                    val btnSkip = ViewFinder.findChildViewById<AppCompatTextView>(view, R.id.btnSkip)
                    if (btnSkip != null) {
                        missingId = R.id.ivBackArrow
                        val ivBackArrow = ViewFinder.findChildViewById<AppCompatImageView>(view, R.id.ivBackArrow)
                        if (ivBackArrow != null) {
                            missingId = R.id.onboardingTabLayout
                            val onboardingTabLayout =
                                ViewFinder.findChildViewById<TabLayout>(view, R.id.onboardingTabLayout)
                            if (onboardingTabLayout != null) {
                                missingId = R.id.onboardingViewPager
                                val onboardingViewPager =
                                    ViewFinder.findChildViewById<ViewPager2>(view, R.id.onboardingViewPager)
                                if (onboardingViewPager != null) {
                                    // The layout's root must be a ConstraintLayout; any other root
                                    // throws ClassCastException here even when all seven views
                                    // were found.
                                    val root = view as ConstraintLayout
                                    binding = OnboardingBinding(
                                        root, btnBack, btnGotIt, btnNext, btnSkip,
                                        ivBackArrow, onboardingTabLayout, onboardingViewPager
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the ID of the lookup that returned null, for example R.id.btnSkip when
        // only that view is absent. getResourceName turns it into a readable name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @Override
    override fun onDestroyView() {
        super.onDestroyView()
        // The page listener is removed while binding is still set, because once binding is null
        // the pager can no longer be reached to unregister it.
        binding!!.onboardingViewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding = null
        cachedViews.clear()
    }

    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Slide order fixes the page indices: positions 0 to 3 here must match the names in
        // currentPageKey and the first and last positions OnboardingPageListener checks.
        val slides: List<OnboardingItemData> = listOf(
            OnboardingItemData(
                "onboarding_store_journey.json",
                getString(R.string.onboarding_explore_title),
                getString(R.string.onboarding_explore_body)
            ),
            OnboardingItemData(
                "onboarding_surprise.json",
                getString(R.string.onboarding_ready_title),
                getString(R.string.onboarding_ready_body)
            ),
            OnboardingItemData(
                "onboarding_pickup.json",
                getString(R.string.onboarding_reserve_title),
                getString(R.string.onboarding_reserve_body)
            ),
            OnboardingItemData(
                "onboarding_collection.json",
                getString(R.string.onboarding_collect_title),
                getString(R.string.onboarding_collect_body)
            )
        )
        binding!!.onboardingViewPager.adapter = OnboardingAdapter(slides)
        // The tab configuration block is empty, so tabs get no text or icon. Attaching creates one
        // tab per slide and keeps tab and page selection in step.
        val mediator = TabLayoutMediator(
            binding!!.onboardingTabLayout,
            binding!!.onboardingViewPager
        ) { _, _ -> }
        mediator.attach()
        // Next and Back move the pager by one page. Skip and Got it go to listeners built with
        // codes 1 and 3 and this fragment.
        binding!!.btnNext.setOnClickListener { showNextPage(binding!!.onboardingViewPager) }
        binding!!.btnBack.setOnClickListener { binding!!.onboardingViewPager.showPreviousPage() }
        binding!!.btnSkip.setOnClickListener(ActionClickListener(1, this))
        binding!!.btnGotIt.setOnClickListener(ClickDispatcher(3, this))
        onPageChangeCallback = OnboardingPageListener(this)
        binding!!.onboardingViewPager.registerOnPageChangeCallback(onPageChangeCallback)
        // Observed with the view's lifecycle, so no event is handled after the view is gone.
        // Events other than LaunchIntentResult are ignored. When clearStack is set, this activity
        // and those below it with the same affinity are also finished.
        loginViewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event is LaunchIntentResult) {
                startActivity(event.createIntent(requireActivity()))
                requireActivity().overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
                if (event.clearStack) {
                    ActivityCompat.finishAffinity(requireActivity())
                }
            }
        }
        val activity = getActivity()
        // The back callback is bound to the view lifecycle, so it is removed along with the view
        // rather than with the fragment.
        if (activity != null && activity.onBackPressedDispatcher != null) {
            activity.onBackPressedDispatcher
                .addCallback(getViewLifecycleOwner(), BackPressCallback(this))
        }
        // The preference key is the user ID followed by a fixed suffix, for example
        // "42howDoesItworkCardDismissed" for user 42, so the flag is kept per user. It is set as
        // soon as the onboarding view is shown.
        val userId = UserDataManager.getUser().userId
        AppSettings2.usersettings
            .edit()
            .putBoolean(userId + "howDoesItworkCardDismissed", true)
            .apply()
    }

    val currentPageKey: String
        get() {
            // Maps the pager's current index to the analytics name of its slide; any index outside
            // 0 to 3 gives an empty string.
            return when (binding!!.onboardingViewPager.currentItem) {
                0 -> "Explore_The_Stores"
                1 -> "Its_A_Surprise"
                2 -> "Be_On_time"
                3 -> "Collect_And_Celebrate"
                else -> ""
            }
        }

    companion object {
        /** The first slide (the int the shared Java callbacks read). */
        const val DEFAULT_PAGE = 0
    }
}

