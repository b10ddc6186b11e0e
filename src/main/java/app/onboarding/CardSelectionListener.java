/*
 * Click handler for one answer card. Each click flips the card's activated state, swaps its
 * background and text colours between the primary_30 and neutral_10 resources, and reports the
 * card's position and new state to the fragment's answerCallback. The activated flag on the
 * CardView is the only selection state, and in both branches the colours and the reported value
 * follow it.
 */
package app.onboarding;

import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.app.tgtg.R;

import kotlin.jvm.internal.Intrinsics;

public final class CardSelectionListener implements View.OnClickListener {
    public final CardView cardView;
    public final ImpressionEvent fragment;
    public final int position;
    public final TextView tv;

    /**
     * Argument order is card, fragment, text view, position; position is passed back unchanged as
     * the answer index.
     */
    public CardSelectionListener(CardView cardView, ImpressionEvent impressionEvent, TextView textView, int i) {
        this.cardView = cardView;
        this.fragment = impressionEvent;
        this.tv = textView;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        CardView card = this.cardView;
        ImpressionEvent this$0 = this.fragment;
        TextView tv = this.tv;
        int i = this.position;
        int i2 = ImpressionEvent.CLASS_INIT;
        Intrinsics.checkNotNullParameter(card, "$card");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(tv, "$tv");
        // Keeps the card clickable on every click, before either branch runs.
        card.setClickable(true);
        // Toggles the card between selected and unselected and reports the new state
        if (!card.isActivated()) {
            // Unselected to selected: for example, a card at position 2 gets a primary_30
            // background and neutral_10 text, then onAnswerToggled(2, true) is called.
            card.setCardBackgroundColor(ContextCompat.getColor(this$0.requireContext(), R.color.primary_30));
            tv.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.neutral_10));
            card.setActivated(true);
            AnswerCallback answerCallback = this$0.answerCallback;
            if (answerCallback != null) {
                answerCallback.onAnswerToggled(i, true);
                return;
            } else {
                // answerCallback has to be set on the fragment before any click, or the click ends
                // in this exception.
                Intrinsics.throwUninitializedPropertyAccessException("answerCallback");
                throw null;
            }
        } else {
            // Reverses the colours and reports false, so toggling twice restores the original
            // look.
            card.setCardBackgroundColor(ContextCompat.getColor(this$0.requireContext(), R.color.neutral_10));
            tv.setTextColor(ContextCompat.getColor(this$0.requireContext(), R.color.primary_30));
            card.setActivated(false);
            AnswerCallback answerCallback2 = this$0.answerCallback;
            if (answerCallback2 != null) {
                answerCallback2.onAnswerToggled(i, false);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("answerCallback");
                throw null;
            }
        }
    }
}
