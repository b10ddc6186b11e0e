/*
 * Runnable that plays a pop animation on one rating star: on an OrderRatingCard for kind 0, or on
 * a RatingBottomSheet for any other kind. Each branch derives a peak scale from the star index and
 * builds an overshooting scale-up followed by a shorter accelerating scale-down. It chains the two
 * in an AnimatorSet, attaches end callbacks and starts the set. The branches differ in how they
 * find the star view, in the rise duration and in the listener classes they attach.
 */
package app.order.card;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.app.tgtg.R;

import app.ui.ApiResponse;
import app.ui.RatingBottomSheet;

import app.orderview.AnimatorUpdateDispatcher;

import app.locationpicker.TargetConsumer;
import app.locationpicker.ViewAnimationListener;

import app.main.AnimatorEndConsumer;

import app.util.AnimatorCallbacks;

public final class StarAnimator implements Runnable {
    public final int kind;
    public final int index;
    public final KeyEvent.Callback target;

    /**
     * The parameters come as index, then kind, which is not the field order; swapping them selects
     * the wrong branch and the wrong star.
     */
    public StarAnimator(int index, int kind, KeyEvent.Callback target) {
        this.kind = kind;
        this.index = index;
        this.target = target;
    }

    // Scales the star at the given index up to "1.<index>" and then back down to its normal size.
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    int position = this.index;
                    OrderRatingCard orderRatingCard = (OrderRatingCard) this.target;
                    Intrinsics.checkNotNullParameter(orderRatingCard, "this$0");
                    // Worked values: index 0 gives 1.0, so no visible growth; index 2 gives 1.2
                    // and index 4 gives 1.4. An index of 10 parses as 1.10, not 2.0, and a
                    // negative index makes the text unparsable, which throws
                    // NumberFormatException.
                    float scale = Float.parseFloat("1." + position);
                    // stars must hold at least position + 1 entries, or get throws.
                    Object star = orderRatingCard.stars.get(position);
                    Intrinsics.checkNotNullExpressionValue(star, "stars[x]");
                    View view = (View) star;
                    ValueAnimator upAnimator = ValueAnimator.ofFloat(1.0F, scale);
                    // The overshoot briefly carries the star past the peak scale before it settles
                    // there.
                    upAnimator.setInterpolator(new OvershootInterpolator());
                    upAnimator.setDuration(250L);
                    upAnimator.addUpdateListener(new AnimatorUpdateDispatcher(view, 1));
                    ValueAnimator downAnimator = ValueAnimator.ofFloat(scale, 1.0F);
                    downAnimator.setInterpolator(new AccelerateInterpolator());
                    downAnimator.setDuration(100L);
                    downAnimator.addUpdateListener(new ScaleAnimatorListener(view, 0));
                    AnimatorSet animatorSet = new AnimatorSet();
                    // The 250 ms rise finishes before the 100 ms fall begins, so the whole pop
                    // takes about 350 ms.
                    animatorSet.play(upAnimator).before(downAnimator);
                    AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks(null, 15);
                    animatorCallbacks.onEnd = new AnimatorEndConsumer(view, 1);
                    // The listener is attached before start, so the end callback cannot be missed.
                    animatorSet.addListener(animatorCallbacks);
                    animatorSet.start();
                    return;
                }
            default:
                {
                    int position = this.index;
                    RatingBottomSheet ratingBottomSheet = (RatingBottomSheet) this.target;
                    Intrinsics.checkNotNullParameter(ratingBottomSheet, "this$0");
                    float scale = Float.parseFloat("1." + position);
                    // The id array limits position to 0 through 4; any other index throws
                    // ArrayIndexOutOfBoundsException, and a missing view fails the null check that
                    // follows.
                    Object star = ratingBottomSheet.findViewById(new int[] { R.id.starOne, R.id.starTwo, R.id.starThree, R.id.starFour, R.id.starFive }[position]);
                    Intrinsics.checkNotNullExpressionValue(star, "stars[x]");
                    ImageView view = (ImageView) star;
                    ValueAnimator upAnimator = ValueAnimator.ofFloat(1.0F, scale);
                    upAnimator.setInterpolator(new OvershootInterpolator());
                    // This rise lasts 300 ms, so with the 100 ms fall this branch takes about 400
                    // ms.
                    upAnimator.setDuration(300L);
                    upAnimator.addUpdateListener(new ViewAnimationListener(view, 1));
                    ValueAnimator downAnimator = ValueAnimator.ofFloat(scale, 1.0F);
                    downAnimator.setInterpolator(new AccelerateInterpolator());
                    downAnimator.setDuration(100L);
                    downAnimator.addUpdateListener(new ApiResponse(1, view));
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.play(upAnimator).before(downAnimator);
                    AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks(null, 15);
                    animatorCallbacks.onEnd = new TargetConsumer(9, view);
                    animatorSet.addListener(animatorCallbacks);
                    animatorSet.start();
                    return;
                }
        }
    }
}
