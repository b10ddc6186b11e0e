/*
 * Shows the alert banner and animates it into place, together with the voucher tooltip views the
 * first time a user sees them. The banner is made visible, MainView.onBannerReveal may run, and
 * the banner's pending animation is cleared before the new slide and fade animations start. Both
 * animation lists depend on the per-user seen flag. That flag is written only at the end, so both
 * checks in one run see the same value, and later runs leave the tooltip views out.
 */
package app.main;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.f0_2;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.AlertBanner;
import com.app.tgtg.customview.BottomFadingScrollView;

import java.util.ArrayList;
import java.util.Objects;

import app.data.local.UserDataManager;
import app.prefs.AppSettings2;

import collections.CollectionUtils;

public final class BannerRevealRunnable implements Runnable {
    public final MainView mainView;
    public final boolean animateItems;
    public final boolean showTooltip;

    @Override
    public final void run() {
        MainView mainView = this.mainView;
        boolean animateItems = this.animateItems;
        boolean showTooltip = this.showTooltip;
        View view = (AlertBanner) mainView.findCachedViewById(R.id.alertBanner);
        view.setVisibility(View.VISIBLE);
        // onBannerReveal runs if either flag is set; when both are false it is skipped.
        if (animateItems || showTooltip) {
            mainView.onBannerReveal();
        }
        ((AlertBanner) mainView.findCachedViewById(R.id.alertBanner)).clearAnimation();

        // Slide the banner (and the voucher tooltip, if not yet seen) into place
        View[] views = new View[1];
        AlertBanner banner = (AlertBanner) mainView.findCachedViewById(R.id.alertBanner);
        views[0] = banner;
        ArrayList list = CollectionUtils.arrayListOf(views);
        String userId = UserDataManager.instance.current().getUserId();
        SharedPreferences preferences = AppSettings2.usersettings;
        // The popup box and triangle join the slide only when the f0_2.k check on this user's id
        // and the seen suffix returns false.
        if (!f0_2.k(userId, "_voucherToolTipHasBeenSeen", preferences, false)) {
            list.add((BottomFadingScrollView) mainView.findCachedViewById(R.id.svPopupBox));
            list.add((ImageView) mainView.findCachedViewById(R.id.ivTriangle));
        }
        for (View item : (ArrayList<View>) list) {
            item.animate().translationY(0.0F).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }

        // Fade in the banner and, unless the tooltip container is showing, the popup background
        View[] fadeViews = new View[1];
        AlertBanner fadeBanner = (AlertBanner) mainView.findCachedViewById(R.id.alertBanner);
        fadeViews[0] = fadeBanner;
        ArrayList fadeList = CollectionUtils.arrayListOf(fadeViews);
        String fadeUserId = UserDataManager.instance.current().getUserId();
        SharedPreferences fadePreferences = AppSettings2.usersettings;
        if (!f0_2.k(fadeUserId, "_voucherToolTipHasBeenSeen", fadePreferences, false)) {
            View tooltipContainer = (FrameLayout) mainView.findCachedViewById(R.id.tooltipContainer);
            Boolean tooltipVisible;
            if (tooltipContainer != null) {
                tooltipVisible = tooltipContainer.getVisibility() == View.VISIBLE;
            } else {
                tooltipVisible = null;
            }
            // If the tooltip container view is absent, tooltipVisible stays null and this throws
            // NullPointerException instead of skipping the background.
            Objects.requireNonNull(tooltipVisible);
            // The background fades in only while the tooltip container is not VISIBLE.
            if (!tooltipVisible) {
                fadeList.add((ConstraintLayout) mainView.findCachedViewById(R.id.clPopupBackground));
            }
        }
        for (View item : (ArrayList<View>) fadeList) {
            item.animate().alpha(1.0F).setInterpolator(new LinearInterpolator()).setDuration(400L).start();
        }

        String seenUserId = UserDataManager.instance.current().getUserId();
        SharedPreferences seenPreferences = AppSettings2.usersettings;
        // The key is the user id followed by the suffix. It is set to true after every run,
        // whether or not the tooltip views were animated, and apply writes it asynchronously.
        seenPreferences.edit().putBoolean(seenUserId + "_voucherToolTipHasBeenSeen", true).apply();
    }

    public BannerRevealRunnable(MainView mainView, boolean animateItems, boolean showTooltip) {
        this.mainView = mainView;
        this.animateItems = animateItems;
        this.showTooltip = showTooltip;
    }
}
