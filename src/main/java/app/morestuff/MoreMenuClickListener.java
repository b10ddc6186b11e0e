/*
 * Click handler on the more-stuff screen that picks its branch from the int fixed at construction.
 * The first branch launches an activity directly. The other branch first checks for a network
 * connection: if there is one, it opens the manufacturer terms URL from the view model's settings
 * through AppSettings2.openWebPage, and if not, it shows the fragment's network error. Both
 * branches need the fragment to be attached, because requireActivity and requireContext throw
 * otherwise.
 */
package app.morestuff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.tabmorestuff.moneysaved.MoneySavedActivity;

import kotlin.jvm.internal.Intrinsics;

import settings.AppSettings2;

import app.util.ViewUtilsKt;

public final class MoreMenuClickListener implements View.OnClickListener {
    public final MoreStuffFragment fragment;
    public final int action;

    public MoreMenuClickListener(MoreStuffFragment moreStuffFragment, int i) {
        this.action = i;
        this.fragment = moreStuffFragment;
    }

    // Action 0 opens the money saved screen, any other action the manufacturer terms page.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MoreStuffFragment moreStuffFragment = this.fragment;
                int i = MoreStuffFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(moreStuffFragment, "this$0");
                FragmentActivity requireActivity = moreStuffFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                requireActivity.startActivity(new Intent(requireActivity, (Class<?>) MoneySavedActivity.class));
                ((Activity) requireActivity).overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                return;
            default:
                MoreStuffFragment moreStuffFragment2 = this.fragment;
                int i2 = MoreStuffFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(moreStuffFragment2, "this$0");
                Context requireContext = moreStuffFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                if (ViewUtilsKt.isNetworkConnected(requireContext)) {
                    // The URL is read at click time, so it reflects whatever the settings hold at
                    // that moment.
                    String manufacturerTermsUrl = moreStuffFragment2.getViewModel().settingsRepository.getSettings().getManufacturerTermsUrl();
                    FragmentActivity requireActivity2 = moreStuffFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    AppSettings2.openWebPage(requireActivity2, "termsAndConditionsManufacturer", manufacturerTermsUrl, R.string.mnu_more_terms_button, true);
                    return;
                }
                // With no connection nothing is opened; only the error message is shown.
                moreStuffFragment2.showNetworkError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                return;
        }
    }
}
