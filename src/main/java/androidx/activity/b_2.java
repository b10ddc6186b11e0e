/*
 * Holds a kind code and a target object, and when run performs one UI action on that target:
 * refreshing a menu, dismissing a payment or checkout fragment found by tag, playing an
 * empty-state animation, leaving a screen, starting a sharing job, or scanning an activity's
 * clickable views for click tracking. The constructor only stores the pair, and all control passes
 * through the one switch in run. Each case casts the target without checking it, so the caller
 * must pair every kind with an object of the type that case expects. Kinds 0 to 12 have their own
 * cases, and any other kind reaches the default.
 */
package androidx.activity;

import androidx.lifecycle.ViewModelKt;
import android.app.Activity;
import android.view.View;

import androidx.emoji2.text.l_2;

import app.checkout.CheckoutFragment;
import app.checkout.CheckoutFragment2;
import app.discover.HowDoesItWorkCard;
import app.favorites.FavoritesFragment;
import app.purchase.share.ShareInstagramFeedCoroutine;
import app.util.ViewUtilsKt;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.donations.DonationActivity;
import com.app.tgtg.activities.itemview.ItemViewActivity;
import com.app.tgtg.activities.orderview.OrderActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;
import com.appboy.ui.AppboyXamarinFormsFeedFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import filters.ViewFilter;

import java.util.Iterator;

import safety.CrashReporter;

import viewscan.ClickTracker;
import viewscan.ViewScanner;
import viewscan.ViewTree;

import windows.RootViews;

/**
 * Runs one of several deferred actions, selected by {@code b}, on the object {@code c}.
 */
public final class b_2 implements Runnable {

    /**
     * Nothing is checked here. A kind paired with a target of the wrong class only fails later,
     * when run throws ClassCastException at that case's cast.
     */
    public b_2(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        // Any kind outside 0 to 12, negative values included, falls to the default branch, which
        // casts the target to FirebaseMessaging.
        switch (this.b) {
            case 0:
                ((ComponentActivity) this.c).invalidateMenu();
                return;
            case 1:
                ((l_2.b_2) this.c).c();
                return;
            case 2:
                DonationActivity donationActivity = (DonationActivity) this.c;
                // The lookup returns null when this activity's fragment manager holds no fragment
                // tagged "CHECKOUT". In that case the runnable does nothing.
                CheckoutFragment2 checkoutFragment = (CheckoutFragment2) donationActivity.getSupportFragmentManager().findFragmentByTag("CHECKOUT");
                if (checkoutFragment != null) {
                    checkoutFragment.dismissCheckout(true);
                    return;
                }
                return;
            case 3:
                ItemViewActivity itemViewActivity = (ItemViewActivity) this.c;
                // This uses the same pattern as case 2, with a different tag. A missing fragment
                // means nothing is dismissed.
                CheckoutFragment paymentFragment = (CheckoutFragment) itemViewActivity.getSupportFragmentManager().findFragmentByTag("EmbeddedPaymentFragment");
                if (paymentFragment != null) {
                    paymentFragment.dismissPayment();
                    return;
                }
                return;
            case 4:
                FavoritesFragment favoritesFragment = (FavoritesFragment) this.c;
                // A null binding gives a null view here, so the animation is skipped instead of
                // throwing.
                LottieAnimationView lottieAnimationView = favoritesFragment.getBinding() != null ? favoritesFragment.getBinding().emptyState.lottieAnimation : null;
                if (lottieAnimationView != null) {
                    lottieAnimationView.playAnimation();
                    return;
                }
                return;
            case 5:
                OrderActivity orderActivity = (OrderActivity) this.c;
                orderActivity.collapseBottomSheet();
                return;
            case 6:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.c;
                PurchaseSuccessViewModel viewModel = purchaseSuccessActivity.getViewModel();
                // A null value and FALSE both lead to posting TRUE. A value that is already TRUE
                // is left alone, so the event is not posted a second time. A non-Boolean value
                // would fail the cast below.
                if (viewModel.navigateEvent.getValue() != null) {
                    Object value = viewModel.navigateEvent.getValue();
                    if (!((Boolean) value).booleanValue()) {
                        viewModel.navigateEvent.postValue(Boolean.TRUE);
                    }
                } else {
                    viewModel.navigateEvent.postValue(Boolean.TRUE);
                }
                // The error flag is reset before the new sharing job is launched, so an earlier
                // FALSE or TRUE does not carry over into this attempt.
                viewModel.sharingErrorEvent.postValue(Boolean.FALSE);
                // The job runs on the IO dispatcher inside the view model's scope, so it is
                // cancelled when that view model is cleared. Tracking on the next line does not
                // wait for it.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, ShareInstagramFeedCoroutine.task(viewModel));
                viewModel.trackSharing("Instagram");
                return;
            case 7:
                ((HowDoesItWorkCard) this.c).runSetupAnimation();
                return;
            case 8:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.c;
                // The result code is set before the back press so it is already in place if the
                // press finishes the activity. The keyboard is hidden first so it does not stay
                // open over the previous screen.
                contactUsActivity.setResult(1001);
                ViewUtilsKt.hideKeyboard(contactUsActivity);
                contactUsActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 9:
                AutoRefundActivity autoRefundActivity = (AutoRefundActivity) this.c;
                autoRefundActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 10:
                AppboyXamarinFormsFeedFragment.c((AppboyXamarinFormsFeedFragment) this.c);
                return;
            case 11:
                ViewScanner scanner = (ViewScanner) this.c;
                // When the crash reporter marks ViewScanner as disabled, the scan is skipped
                // entirely.
                if (CrashReporter.isDisabled(ViewScanner.class)) {
                    return;
                }
                try {
                    // The inner catch silently ends the scan on any Exception. Only throwables
                    // that are not Exceptions, such as Errors, reach the outer catch and are
                    // reported.
                    try {
                        View rootView = RootViews.rootOf(scanner.activityRef.get());
                        Activity activity = scanner.activityRef.get();
                        // Both the root view and the activity are read from activityRef, and both
                        // must be non-null for the scan to run. Otherwise run returns without
                        // attaching anything.
                        if (rootView != null && activity != null) {
                            Iterator it = ViewTree.clickableViews(rootView).iterator();
                            while (it.hasNext()) {
                                View view = (View) it.next();
                                if (!ViewFilter.isExcluded(view)) {
                                    String text = ViewTree.textOf(view);
                                    // Only views with 1 to 300 characters of text are tracked.
                                    // Empty text, or text of 301 characters or more, is skipped,
                                    // as are views that ViewFilter excludes.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        String localClassName = activity.getLocalClassName();
                                        ClickTracker.Setup.attach(view, rootView, localClassName);
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } catch (Throwable throwable) {
                    CrashReporter.report(ViewScanner.class, throwable);
                    return;
                }
            case 12:
                ((com.google.android.material.timepicker.d_2) this.c).T();
                return;
            default:
                FirebaseMessaging.b((FirebaseMessaging) this.c);
                return;
        }
    }

    /**
     * Selects the switch case in run. It is set once in the constructor.
     */
    public final int b;
    /**
     * The object the chosen case acts on. It must match the class that case casts to.
     */
    public final Object c;
}
