package app.ui;

import app.databinding.FeedbackBottomSheetBinding;
import com.app.tgtg.model.remote.feedback.FeedbackContext;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The block FeedbackClickListener launches: sends the sheet's feedback through
 * {@link SendFeedbackCoroutine}, which shows the result on the sheet.
 */
public final class FeedbackSendCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserFeedbackBottomSheet sheet;
    public final FeedbackContext feedbackContext;
    public final String experiment;
    public final FeedbackBottomSheetBinding binding;

    /** The last argument is the completion slot of a compiled launch block; it is not used. */
    public FeedbackSendCoroutine(UserFeedbackBottomSheet sheet, FeedbackContext feedbackContext, String experiment,
            FeedbackBottomSheetBinding binding, Continuation<?> completion) {
        this.sheet = sheet;
        this.feedbackContext = feedbackContext;
        this.experiment = experiment;
        this.binding = binding;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return new SendFeedbackCoroutine(sheet, feedbackContext, experiment, binding).run(continuation);
    }
}
