package app.animation;

import android.view.KeyEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationActivity;

import app.discover.HowDoesItWorkCard;
import app.databinding.OptInTemplateBinding;

import pl.j_2;

/**
 * Kind 0 applies the loaded composition to the phone explanation animation. Any other kind applies
 * it to the card's animation and resets it.
 */
public final class ResultListener implements LottieListener {

    public final int kind;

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
                j_2.f("this$0", phoneExplanationActivity);
                OptInTemplateBinding optInTemplateBinding = phoneExplanationActivity.binding;
                // A null binding reaches j_2.l and then throw null, so the composition is never
                // applied.
                if (optInTemplateBinding != null) {
                    LottieAnimationView lottieAnimationView = optInTemplateBinding.animationView;
                    j_2.c(composition);
                    lottieAnimationView.setComposition(composition);

                    return;
                }

                j_2.l("binding");
                throw null;
            default:
                HowDoesItWorkCard howDoesItWorkCard = (HowDoesItWorkCard) this.host;
                LottieComposition composition2 = (LottieComposition) obj;
                // The value read here is never used. The access only touches the class.
                boolean playEntryAnimation = HowDoesItWorkCard.playEntryAnimation;
                j_2.f("this$0", howDoesItWorkCard);
                howDoesItWorkCard.binding.animationView.setComposition(composition2);
                // A repeat count of 0 means the animation runs once. Progress is set to 0 last,
                // after e(), so the view ends on the first frame.
                howDoesItWorkCard.binding.animationView.setRepeatCount(0);
                howDoesItWorkCard.binding.animationView.e();
                howDoesItWorkCard.binding.animationView.setProgress(0.0f);

        }

    }
}
