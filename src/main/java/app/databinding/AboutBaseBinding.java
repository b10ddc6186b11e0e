/*
 * Holds the views of the mnu_about_fragment layout as typed final fields: a tab strip, a page
 * pager, and back, next, got-it and skip controls. A subclass constructor looks the views up and
 * passes them in, and the static inflate methods build the view tree through DataBindingUtil,
 * which returns the binding registered for that layout. The pager is stored in two fields that
 * point to the same object.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class AboutBaseBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final AppCompatButton backButton;

    public final AppCompatButton gotItButton;

    public final AppCompatButton nextButton;

    public final TabLayout tabLayout;

    public final AppCompatImageView skipButton;

    public final ViewPager2 viewPager;

    /** The pager again, under the name the about screen's next-page click reads. */
    public final ViewPager2 aboutViewPager;

    public AboutBaseBinding(Object obj, View view, TabLayout tabLayout, ViewPager2 viewPager, AppCompatButton backButton, AppCompatButton gotItButton, AppCompatButton nextButton, AppCompatImageView skipButton) {
        // The 0 is the local field count, so this binding tracks no observable fields and never
        // gets field-change callbacks.
        super(obj, view, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.aboutViewPager = viewPager;
        this.backButton = backButton;
        this.gotItButton = gotItButton;
        this.nextButton = nextButton;
        this.skipButton = skipButton;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static AboutBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to AboutBaseBinding at this return, so the layout must map to a
        // subclass of it.
        return DataBindingUtil.inflate(inflater, R.layout.mnu_about_fragment, parent, attachToParent);
    }

    public static AboutBaseBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout params are not applied, and the
        // caller must add the root view to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
