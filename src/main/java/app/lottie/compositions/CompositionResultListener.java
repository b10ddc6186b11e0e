/*
 * Receives a loaded LottieComposition and applies it to one screen's animation view, chosen by
 * kind: OptInActivity for 0, PurchaseSuccessActivity for 1, and WaitForThirdPartyDialog otherwise.
 * The target's binding must be set before the result arrives; a missing binding throws instead of
 * being skipped. The branches differ in playback: the opt-in view plays immediately, the purchase
 * view only receives the composition, and the dialog loops starting from the midpoint.
 */
package app.lottie.compositions;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.activities.login.optin.OptInActivity;
import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessActivity;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import app.ui.WaitForThirdPartyDialog;

import app.databinding.AnimatedFragmentBinding;
import app.databinding.LottieButtonHolder;
import app.databinding.OptInTemplateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CompositionResultListener implements LottieListener {
    public final int kind;
    public final Object target;

    public CompositionResultListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(Object result) {
        switch (this.kind) {
            case 0:
                int optInIndex = OptInActivity.DEFAULT_INDEX;
                OptInActivity optInActivity = (OptInActivity) this.target;
                Intrinsics.checkNotNullParameter(optInActivity, "this$0");
                OptInTemplateBinding binding = optInActivity.binding;
                // checkNotNull throws NullPointerException if the activity's binding has not been
                // set yet.
                Intrinsics.checkNotNull(binding);
                LottieAnimationView lottieAnimationView = binding.animationView;
                lottieAnimationView.setComposition((LottieComposition) result);
                // A repeat count of 1 plays the animation twice in total: once, then one repeat.
                lottieAnimationView.setRepeatCount(1);
                lottieAnimationView.playAnimation();
                return;
            case 1:
                PurchaseSuccessActivity purchaseSuccessActivity = (PurchaseSuccessActivity) this.target;
                Intrinsics.checkNotNullParameter(purchaseSuccessActivity, "this$0");
                LottieButtonHolder lottieButtonHolder = purchaseSuccessActivity.bindingManufacturer;
                if (lottieButtonHolder != null) {
                    // Playback is not started here; the composition is only attached.
                    lottieButtonHolder.animationView.setComposition((LottieComposition) result);
                    return;
                } else {
                    // An unset lateinit property throws UninitializedPropertyAccessException
                    // naming it; the following throw null is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("bindingManufacturer");
                    throw null;
                }
            default:
                int dialogStyle = WaitForThirdPartyDialog.DEFAULT_STYLE;
                WaitForThirdPartyDialog waitForThirdPartyDialog = (WaitForThirdPartyDialog) this.target;
                Intrinsics.checkNotNullParameter(waitForThirdPartyDialog, "this$0");
                Intrinsics.checkNotNullParameter((LottieComposition) result, "composition");
                // The binding is read and checked again before each call, so any step fails with
                // UninitializedPropertyAccessException if it is unset.
                AnimatedFragmentBinding animatedFragmentBinding = waitForThirdPartyDialog.binding;
                if (animatedFragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                animatedFragmentBinding.animationView.setComposition((LottieComposition) result);
                AnimatedFragmentBinding animatedFragmentBinding2 = waitForThirdPartyDialog.binding;
                if (animatedFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Repeat mode 1 restarts each loop from the start rather than reversing.
                animatedFragmentBinding2.animationView.setRepeatMode(1);
                AnimatedFragmentBinding animatedFragmentBinding3 = waitForThirdPartyDialog.binding;
                if (animatedFragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A count of -1 repeats without limit, so the animation does not end by itself.
                animatedFragmentBinding3.animationView.setRepeatCount(-1);
                AnimatedFragmentBinding animatedFragmentBinding4 = waitForThirdPartyDialog.binding;
                if (animatedFragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Setting progress to 0.5 and then resuming starts this first pass at the midpoint
                // of the composition.
                animatedFragmentBinding4.animationView.setProgress(0.5f);
                AnimatedFragmentBinding animatedFragmentBinding5 = waitForThirdPartyDialog.binding;
                if (animatedFragmentBinding5 != null) {
                    animatedFragmentBinding5.animationView.resumeAnimation();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
