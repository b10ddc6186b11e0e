package app.ui;

import android.view.View;

import app.databinding.FeedbackBottomSheetBinding;
import com.app.tgtg.model.remote.feedback.FeedbackContext;
import com.app.tgtg.model.remote.feedback.FeedbackRating;

/**
 * Sends the chosen rating with the context, experiment and binding.
 */
public final class FeedbackClickListener implements View.OnClickListener {
    public final FeedbackBottomSheetBinding binding;
    public final String experiment;
    public final FeedbackContext feedbackContext;
    public final UserFeedbackBottomSheet owner;

    public FeedbackClickListener(UserFeedbackBottomSheet ownerVal, FeedbackContext feedbackContextVal, String experimentVal, FeedbackBottomSheetBinding bindingVal) {
        this.owner = ownerVal;
        this.feedbackContext = feedbackContextVal;
        this.experiment = experimentVal;
        this.binding = bindingVal;
    }

    @Override
    public final void onClick(View view) {
        UserFeedbackBottomSheet owner = this.owner;
        // only act once a rating has been chosen
        if (owner.rating != FeedbackRating.NONE) {
            // Each click with a rating launches a new send coroutine. Nothing here ignores
            // repeated clicks.
            yl.f_2.b(qa.n0_2.f(yl.n0_2.b), null, new FeedbackSendCoroutine(owner, this.feedbackContext, this.experiment, this.binding, null), 3);
        }
    }
}
