/*
 * Once a Lottie composition has loaded, puts it on the card's animation view and plays it.
 */
package app.discover;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import kotlin.jvm.internal.Intrinsics;

public final class LottieResultListener implements LottieListener {
    public final HowDoesItWorkCard owner;

    @Override
    public final void onResult(Object obj) {
        HowDoesItWorkCard howDoesItWorkCard = owner;
        LottieComposition composition = (LottieComposition) obj;
        Intrinsics.checkNotNullParameter(howDoesItWorkCard, "this$0");
        howDoesItWorkCard.binding.animationView.setComposition(composition);
        // A repeat count of 0 plays the animation once, with no loop.
        howDoesItWorkCard.binding.animationView.setRepeatCount(0);
        howDoesItWorkCard.binding.animationView.playAnimation();
        // Progress 1.0 is the end of the composition; it is set right after playback starts.
        howDoesItWorkCard.binding.animationView.setProgress(1.0f);
    }

    public LottieResultListener(HowDoesItWorkCard howDoesItWorkCard) {
        this.owner = howDoesItWorkCard;
    }
}
