/*
 * Click handler on the more-stuff screen that picks its branch from the int fixed at construction.
 * Action 0 starts DranoNiaActivity. Any other value checks for a network connection: if there is
 * one, it starts AlriVelActivity for a result with request code 710, and if not, it shows the
 * fragment's network error. Both launches slide in from right to left, and both branches throw if
 * the fragment is not attached.
 */
package app.morestuff;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.tgtg.R;
import com.app.tgtg.activities.alrivel.AlriVelActivity;
import com.app.tgtg.activities.tabmorestuff.dranonia.DranoNiaActivity;

import kotlin.jvm.internal.Intrinsics;

import app.util.ViewUtilsKt;

public final class SavedStatsClickListener implements View.OnClickListener {
    public final MoreStuffFragment fragment;
    public final int action;

    public SavedStatsClickListener(MoreStuffFragment moreStuffFragment, int i) {
        this.action = i;
        this.fragment = moreStuffFragment;
    }

    // Action 0 opens the CO2e saved screen, any other action the store signup.
    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                MoreStuffFragment moreStuffFragment = this.fragment;
                int i = MoreStuffFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(moreStuffFragment, "this$0");
                FragmentActivity requireActivity = moreStuffFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
                requireActivity.startActivity(new Intent(requireActivity, (Class<?>) DranoNiaActivity.class));
                ((Activity) requireActivity).overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                return;
            default:
                MoreStuffFragment moreStuffFragment2 = this.fragment;
                int i2 = MoreStuffFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(moreStuffFragment2, "this$0");
                Context requireContext = moreStuffFragment2.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // Connectivity is checked before launching, so a tap while offline only shows the
                // error.
                if (ViewUtilsKt.isNetworkConnected(requireContext)) {
                    FragmentActivity requireActivity2 = moreStuffFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity()");
                    // startActivityForResult is called on the activity rather than the fragment,
                    // so the result returns to the activity's onActivityResult under request code
                    // 710, not to this fragment.
                    requireActivity2.startActivityForResult(new Intent(requireActivity2, (Class<?>) AlriVelActivity.class), 710);
                    requireActivity2.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left);
                    return;
                }
                moreStuffFragment2.showNetworkError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later);
                return;
        }
    }
}
