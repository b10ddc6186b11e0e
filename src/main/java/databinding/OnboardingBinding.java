/*
 * Holds the views of onboarding_fragment: three buttons, a text view used for skip, a back-arrow
 * image, a TabLayout and a ViewPager2 under a ConstraintLayout root. It has no inflate or bind, so
 * callers look the views up and pass them to the public constructor; getRoot returns whatever root
 * was given.
 */
package databinding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout/onboarding_fragment.xml.
 */
public final class OnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final AppCompatButton btnBack;
    public final AppCompatButton btnGotIt;
    public final AppCompatButton btnNext;
    public final AppCompatTextView btnSkip;
    public final AppCompatImageView ivBackArrow;
    public final TabLayout onboardingTabLayout;
    public final ViewPager2 onboardingViewPager;

    /**
     * Arguments are stored unchecked; the three AppCompatButton arguments share a type, so
     * swapping btnBack and btnNext would compile and put each view in the other's field.
     */
    public OnboardingBinding(ConstraintLayout root, AppCompatButton btnBack, AppCompatButton btnGotIt, AppCompatButton btnNext, AppCompatTextView btnSkip, AppCompatImageView ivBackArrow, TabLayout onboardingTabLayout, ViewPager2 onboardingViewPager) {
        this.rootView = root;
        this.btnBack = btnBack;
        this.btnGotIt = btnGotIt;
        this.btnNext = btnNext;
        this.btnSkip = btnSkip;
        this.ivBackArrow = ivBackArrow;
        this.onboardingTabLayout = onboardingTabLayout;
        this.onboardingViewPager = onboardingViewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
