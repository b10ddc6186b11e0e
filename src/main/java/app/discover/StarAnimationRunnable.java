/*
 * Runnable with two jobs, chosen by the constructor. One is a bounce of a single star on a rating
 * card: it scales the star up with an overshoot over 250 ms, then back to 1.0 over 100 ms, and
 * finally shows it as selected if the card's score is still above that star's index. The other
 * tells an ItemAdapter that the row at index changed.
 */
package app.discover;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.OvershootInterpolator;

import listadapter.ItemAdapter;
import app.order.card.CardAnimatorListener;
import app.ui.itemcards.ModuleAnimatorUpdater;
import app.util.AnimatorCallbacks;
import com.app.tgtg.R;

import kotlin.jvm.internal.Intrinsics;

public final class StarAnimationRunnable implements Runnable {
    // 0: star bounce on a rating card, otherwise: refresh of an adapter row.
    public final int caseId;
    public final Object target;
    /**
     * Star index for the bounce, adapter position for the refresh.
     */
    public final int index;

    /**
     * Sets caseId to 1; any nonzero id selects the adapter branch.
     */
    public StarAnimationRunnable(int i, ItemAdapter adapter) {
        this.caseId = 1;
        this.target = adapter;
        this.index = i;
    }

    public StarAnimationRunnable(int i, RatingAnimator ratingAnimator) {
        this.caseId = 0;
        this.index = i;
        this.target = ratingAnimator;
    }

    @Override
    public final void run() {
        int i = this.caseId;
        int i2 = this.index;
        Object obj = this.target;
        switch (i) {
            case 0:
                RatingAnimator ratingAnimator = (RatingAnimator) obj;
                Intrinsics.checkNotNullParameter(ratingAnimator, "this$0");
                // Later stars scale up further: 1.0, 1.1, 1.2, ...
                StringBuilder sb = new StringBuilder("1.");
                sb.append(i2);
                // The growth holds only for indexes 0 to 9: index 10 gives "1.10", the same scale
                // as index 1.
                float parseFloat = Float.parseFloat(sb.toString());
                // Throws IndexOutOfBoundsException if index is not below the number of stars.
                Object obj2 = ratingAnimator.stars.get(i2);
                Intrinsics.checkNotNullExpressionValue(obj2, "stars[x]");
                View view = (View) obj2;
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{1.0f, parseFloat});
                ofFloat.setInterpolator(new OvershootInterpolator());
                ofFloat.setDuration(250);
                ofFloat.addUpdateListener(new ModuleAnimatorUpdater(2, view));
                ValueAnimator ofFloat2 = ValueAnimator.ofFloat(new float[]{parseFloat, 1.0f});
                ofFloat2.setInterpolator(new AccelerateInterpolator());
                ofFloat2.setDuration(100);
                ofFloat2.addUpdateListener(new CardAnimatorListener(view, 1));
                AnimatorSet animatorSet = new AnimatorSet();
                // The shrink starts only after the grow ends, so a whole bounce takes 350 ms.
                animatorSet.play(ofFloat).before(ofFloat2);
                AnimatorCallbacks animatorCallbacks = new AnimatorCallbacks(null, 15);
                // Runs once, after both parts of the bounce have ended, unless a lower rating was
                // tapped meanwhile.
                animatorCallbacks.onEnd = animator -> {
                    // Strict comparison: with a score of 3, stars 0, 1 and 2 are shown as
                    // selected, and star 3 is not.
                    if (i2 < ratingAnimator.getScore()) view.setBackgroundResource(R.drawable.star_selected);
                };
                animatorSet.addListener(animatorCallbacks);
                animatorSet.start();
                return;
            default:
                ItemAdapter adapter = (ItemAdapter) obj;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Rebinds only that one position.
                adapter.notifyItemChanged(i2);
                return;
        }
    }
}
