/*
 * Holds a kind code and a target object, and when run performs one deferred action on that target.
 * The actions include reporting full draw, syncing the app's stored locales into the platform or
 * the in-memory setting once, collapsing a toolbar, chaining view animations with delays, posting
 * view-model events, and hiding a dialog. The locale branch reads and writes static state on
 * CompatDelegate and guards the shared delegate list with CompatDelegate.lock. Every other branch
 * touches only its own target. The caller must pair each kind with an object of the class that
 * case casts to.
 */
package androidx.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.Looper;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.Toolbar;

import androidx.activity.ActionRunnable;

import app.databinding.PurchaseSuccessBinding;
import app.discover.RatingAnimator;
import app.main.HideViewRunnable;
import app.manufacturer.ManufacturerFragment;
import app.manufacturer.ReloadAction;
import app.model.UiAction;
import app.postpurchase.email.EmailPromptView;
import app.ui.UserFeedbackBottomSheet;
import app.util.DampedOscillationInterpolator;

import appcompat.CompatDelegate;
import appcompat.LocaleStore;

import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.SolbeNiaActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.ContactUsActivity;
import com.app.tgtg.activities.tabmorestuff.contactus.autorefund.AutoRefundActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import locale.Locales;
import locale.Platform;
import locale.PlatformLocales;

import app.navigation.LaunchIntentResult;

import app.collection.CollectionUtils;

import work.WorkQueue;

/**
 * Runs one of several deferred actions, selected by {@code b}, on the object {@code c}.
 */
public final class g implements Runnable {

    /**
     * Only stores the pair. A mismatched target is caught only when run casts it.
     */
    public g(int kind, Object target) {
        this.b = kind;
        this.c = target;
    }

    @Override
    public final void run() {
        int kind = this.b;
        int index = 0;
        // Kinds 0 to 12 have their own cases. Any other value, including negatives, hides a
        // UserFeedbackBottomSheet.
        switch (kind) {
            case 0:
                ((FullyDrawnReporter) this.c).fullyDrawnReported();
                return;
            case 1:
                Context context = (Context) this.c;
                ComponentName componentName = new ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService");
                // PackageManager state 1 means enabled. The sync below runs only while the holder
                // component is not yet enabled, and enabling it at the end makes later runs skip
                // straight to setting localesChecked.
                if (context.getPackageManager().getComponentEnabledSetting(componentName) != 1) {
                    CompatDelegate.appContext = context;
                    Locales current;
                    // With a platform locale manager the current locales come from the system, and
                    // a null manager counts as empty. Without one they come from the in-memory
                    // requestedLocales, and null also counts as empty.
                    if (Platform.hasLocaleManager()) {
                        Object manager = CompatDelegate.localeManager();
                        if (manager != null) {
                            LocaleList list = CompatDelegate.LocaleManagerCalls.getLocales(manager);
                            current = new Locales(new PlatformLocales(list));
                        } else {
                            current = Locales.empty;
                        }
                    } else {
                        current = CompatDelegate.requestedLocales;
                        if (current == null) {
                            current = Locales.empty;
                        }
                    }
                    // Stored tags are applied only when no locales are currently set, so a locale
                    // already chosen through the platform or in memory is never overwritten by
                    // storage.
                    if (current.impl.isEmpty()) {
                        Locales stored = Locales.forTags(LocaleStore.readStoredTags(context));
                        Objects.requireNonNull(stored);
                        if (Platform.hasLocaleManager()) {
                            Object manager = CompatDelegate.localeManager();
                            if (manager != null) {
                                CompatDelegate.LocaleManagerCalls.setLocales(manager, CompatDelegate.LocaleListCalls.forLanguageTags(stored.impl.toTags()));
                            }
                        } else if (!stored.equals(CompatDelegate.requestedLocales)) {
                            // Holding the lock keeps the new locales and the delegate walk
                            // consistent with other users of CompatDelegate. Delegates that have
                            // been garbage collected come back as null and are skipped.
                            synchronized (CompatDelegate.lock) {
                                CompatDelegate.requestedLocales = stored;
                                Iterator<WeakReference<CompatDelegate>> iterator = CompatDelegate.delegates.iterator();
                                while (iterator.hasNext()) {
                                    CompatDelegate delegate = (CompatDelegate) ((WeakReference) iterator.next()).get();
                                    if (delegate != null) {
                                        delegate.apply();
                                    }
                                }
                            }
                        }
                    }
                    // The state is set to enabled with the DONT_KILL_APP flag (also 1), so the app
                    // process is not restarted. This marks the sync as done for future runs.
                    context.getPackageManager().setComponentEnabledSetting(componentName, 1, 1);
                }
                // This is set whether or not the sync ran, so a check of localesChecked passes
                // after any run of this case.
                CompatDelegate.localesChecked = true;
                return;
            case 2:
                Toolbar toolbar = (Toolbar) this.c;
                // Without an expanded action view there is nothing to collapse.
                toolbar.collapseActionView();
                return;
            case 3:
                ((WorkQueue) this.c).getClass();
                Collections.emptyList();
                throw null;
            case 4:
                View view = (View) this.c;
                ViewPropertyAnimator animate = view.animate();
                // The view waits 3000 ms, then over 400 ms fades to 0 and moves up 40 px, ending
                // 3400 ms after start.
                animate.setDuration(400L);
                animate.alpha(0.0f);
                animate.translationY(-40.0f);
                animate.setStartDelay(3000L);
                animate.start();
                // index is still 0 here, so HideViewRunnable receives 0 as its first argument.
                animate.withEndAction(new HideViewRunnable(view, index));
                return;
            case 5:
                ManufacturerFragment manufacturerFragment = (ManufacturerFragment) this.c;
                ManufacturerFragment.handleAction(manufacturerFragment, new UiAction.SecondaryCallbackAction(new ReloadAction(manufacturerFragment)));
                return;
            case 6:
                EmailPromptView emailPromptView = (EmailPromptView) this.c;
                // Lottie stops at a max progress of 0.5, so only the first half of the animation
                // plays.
                emailPromptView.binding.animationView.setMaxProgress(0.5f);
                emailPromptView.binding.animationView.playAnimation();
                return;
            case 7:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.c;
                PurchaseSuccessBinding binding = purchaseSuccessActivity.binding;
                binding.animationView.playAnimation();
                PurchaseSuccessBinding currentBinding = purchaseSuccessActivity.binding;
                currentBinding.iconView.animate().alpha(1.0f).setDuration(200L);
                // The icon grows from 0.6 by 0.25 of its size to full size, pivoting on its own
                // horizontal center and bottom edge, over 800 ms with a damped oscillation.
                ScaleAnimation iconScale = new ScaleAnimation(0.6f, 1.0f, 0.25f, 1.0f, 1, 0.5f, 1, 1.0f);
                iconScale.setDuration(800L);
                iconScale.setInterpolator(new DampedOscillationInterpolator());
                iconScale.setFillAfter(true);
                currentBinding.iconView.startAnimation(iconScale);
                ScaleAnimation squash = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0.8f, 1, 0.5f, 1, 1.0f);
                squash.setDuration(300L);
                // The squash starts at 2500 ms and lasts 300 ms, so it ends at 2800 ms. That is
                // exactly when the posted bounce-back below begins.
                squash.setStartOffset(2500L);
                squash.setInterpolator(new LinearInterpolator());
                currentBinding.bounceView.startAnimation(squash);
                ScaleAnimation bounceBack = new ScaleAnimation(1.0f, 1.0f, 0.8f, 1.0f, 1, 0.5f, 1, 1.0f);
                bounceBack.setDuration(300L);
                bounceBack.setInterpolator(new OvershootInterpolator());
                // The bounce-back is posted rather than started directly because ScaleAnimation
                // has no chaining. The 2800 ms delay equals the squash's start offset plus its
                // duration.
                new Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(currentBinding, 1, bounceBack), 2800L);
                new Handler(Looper.getMainLooper()).postDelayed(new k_2(10, currentBinding), 1500L);
                ArrayList views = CollectionUtils.asArrayList(new View[]{currentBinding.description, currentBinding.hashTag, currentBinding.sharingLayout, currentBinding.btnNegative});
                // The four views fade in one after another. Their start delays are 800, 1100, 1400
                // and 1700 ms (800 + index × 300), each lasting 300 ms.
                int size = views.size();
                // fade the views in one after another
                while (index < size) {
                    ((View) views.get(index)).animate().alpha(1.0f).setDuration(300L).setStartDelay((index * 300) + 800);
                    index++;
                }
                return;
            case 8:
                PurchaseSuccessViewModel purchaseSuccessViewModel = (PurchaseSuccessViewModel) this.c;
                // postValue is used, so the TRUE is delivered on the main thread even if this runs
                // elsewhere.
                purchaseSuccessViewModel.loadingState.postValue(Boolean.TRUE);
                return;
            case 9:
                RatingAnimator.runAnimation((RatingAnimator) this.c);
                return;
            case 10:
                SolbeNiaActivity solbeNiaActivity = (SolbeNiaActivity) this.c;
                // The launch request carries an empty Bundle, and observers of navigationEvent
                // perform the navigation.
                solbeNiaActivity.getViewModel().navigationEvent.postValue(new LaunchIntentResult(UnlockHiddenStoreActivity.class, new Bundle(), false, true, false, false));
                return;
            case 11:
                ContactUsActivity contactUsActivity = (ContactUsActivity) this.c;
                contactUsActivity.setHelperTitle(R.string.contact_us_helper_box_general_title);
                contactUsActivity.setHelperDescription(R.string.contact_us_helper_box_general_description);
                // The refresh comes after both setters, so the helper box shows the new title and
                // description together.
                contactUsActivity.refreshHelperBox();
                return;
            case 12:
                ((AutoRefundActivity) this.c).showStep(1);
                return;
            default:
                Dialog userFeedbackBottomSheet = (UserFeedbackBottomSheet) this.c;
                // hide keeps the dialog instance alive and only makes it invisible, unlike
                // dismiss.
                userFeedbackBottomSheet.hide();
                return;
        }
    }

    /**
     * The object the chosen case acts on. It is cast without a check.
     */
    public final Object c;

    /**
     * Selects the switch case in run. It is fixed at construction.
     */
    public final int b;
}
