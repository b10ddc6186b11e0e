/*
 * Handles a tap on the rating card's answer that submits false. It styles the tapped button as
 * selected, with a green background and neutral text, makes the button unclickable, locks the
 * card's answers and then submits the answer.
 */
package app.discover;

import android.view.View;
import android.widget.TextView;

import com.app.tgtg.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class NegativeRatingClickListener implements View.OnClickListener {
    public final TextView textView;
    public final RatingAnimator owner;

    @Override
    public final void onClick(View view) {
        TextView textView = this.textView;
        RatingAnimator ratingAnimator = this.owner;
        Intrinsics.checkNotNullParameter(textView, "$this_with");
        Intrinsics.checkNotNullParameter(ratingAnimator, "this$0");
        textView.setBackground(textView.getContext().getDrawable(R.drawable.round_corners_button_green));
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.neutral_10));
        // Turning clicks off on the button itself keeps this answer from firing a second time.
        textView.setClickable(false);
        ratingAnimator.lockAnswers();
        // The counterpart listener differs only in submitting true here.
        ratingAnimator.submitAnswer(false);
    }

    public NegativeRatingClickListener(TextView textView, RatingAnimator ratingAnimator) {
        this.textView = textView;
        this.owner = ratingAnimator;
    }
}
