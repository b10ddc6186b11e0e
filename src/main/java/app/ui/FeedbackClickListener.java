/*
 * Handles a click on the feedback sheet by launching a coroutine that sends the feedback. The
 * coroutine receives the sheet, feedback context, experiment string and view binding captured at
 * construction.
 */
package app.ui;

import android.view.View;

import app.databinding.FeedbackBottomSheetBinding;
import com.app.tgtg.model.remote.feedback.FeedbackContext;
import com.app.tgtg.model.remote.feedback.FeedbackRating;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
        if (owner.getRating() != FeedbackRating.NONE) {
            // The work runs on the IO dispatcher in a new scope that is not tied to the sheet's
            // lifecycle, so closing the sheet does not cancel it. Each click made while a rating
            // is set launches a separate coroutine.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FeedbackSendCoroutine(owner, this.feedbackContext, this.experiment, this.binding, null));
        }
    }
}
