/*
 * Receives a loaded Lottie composition and puts it on the animation view of one of two hosts,
 * chosen by kind. Kind 0 targets a PhoneExplanationActivity. Any other kind targets a
 * HowDoesItWorkCard, which also plays the animation once. The host is cast only when onResult
 * runs, so a kind that does not match the host passed to the constructor fails there with a
 * ClassCastException.
 */
package app.animation;

import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;

import app.discover.HowDoesItWorkCard;
import app.databinding.OptInTemplateBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResultListener implements LottieListener {

    /**
     * Branch selector: 0 means the host is a PhoneExplanationActivity, and every other value means
     * it is a HowDoesItWorkCard.
     */
    public final int kind;

    /**
     * Stored under the common KeyEvent.Callback type and cast to the concrete host inside
     * onResult.
     */
    public final KeyEvent.Callback host;

    public ResultListener(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.kind) {
            case 0:
                PhoneExplanationActivity phoneExplanationActivity = (PhoneExplanationActivity) this.host;
                LottieComposition composition = (LottieComposition) obj;
                int defaultCode = PhoneExplanationActivity.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(phoneExplanationActivity, "this$0");
                OptInTemplateBinding optInTemplateBinding = phoneExplanationActivity.binding;
                // A null binding reaches Intrinsics.throwUninitializedPropertyAccessException and then
                // throw null, so the composition is never applied.
                if (optInTemplateBinding != null) {
                    LottieAnimationView lottieAnimationView = optInTemplateBinding.animationView;
                    // Throws if the loader delivered a null composition, before the view is
                    // touched.
                    Intrinsics.checkNotNull(composition);
                    lottieAnimationView.setComposition(composition);

                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                HowDoesItWorkCard howDoesItWorkCard = (HowDoesItWorkCard) this.host;
                LottieComposition composition2 = (LottieComposition) obj;
                boolean playEntryAnimation = HowDoesItWorkCard.Companion.getPlayEntryAnimation();
                Intrinsics.checkNotNullParameter(howDoesItWorkCard, "this$0");
                // This branch reads binding directly and has no uninitialized-property check.
                howDoesItWorkCard.binding.animationView.setComposition(composition2);
                // A repeat count of 0 means the animation runs once. Progress is set to 0 last,
                // after playAnimation(), so the view ends on the first frame.
                howDoesItWorkCard.binding.animationView.setRepeatCount(0);
                howDoesItWorkCard.binding.animationView.playAnimation();
                howDoesItWorkCard.binding.animationView.setProgress(0.0f);

        }

    }
}
