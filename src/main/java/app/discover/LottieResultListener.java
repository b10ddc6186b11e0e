package app.discover;

import pl.j_2;

/**
 * Shows the loaded animation with repeat count 0 and leaves it at progress 1.0.
 */
public final class LottieResultListener implements g3.j_2 {
    public final HowDoesItWorkCard owner;

    @Override
    public final void onResult(Object obj) {
        HowDoesItWorkCard howDoesItWorkCard = owner;
        g3.c_2 composition = (g3.c_2) obj;
        j_2.f("this$0", howDoesItWorkCard);
        howDoesItWorkCard.binding.animationView.setComposition(composition);
        howDoesItWorkCard.binding.animationView.setRepeatCount(0);
        howDoesItWorkCard.binding.animationView.e();
        // 1.0 is the end of the animation, so the view settles on its final frame.
        howDoesItWorkCard.binding.animationView.setProgress(1.0f);
    }

    public LottieResultListener(HowDoesItWorkCard howDoesItWorkCard) {
        this.owner = howDoesItWorkCard;
    }
}
