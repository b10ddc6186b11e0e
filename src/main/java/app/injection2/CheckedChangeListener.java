/*
 * Routes a CompoundButton's checked state to one of two hosts chosen by kind. Kind 0 hands the
 * flag to TermsConsentView.dispatchChecked. Any other kind writes the flag into the
 * RecommendationActivity view model's user preferences, republishes those preferences and
 * refreshes the save button.
 */
package app.injection2;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import com.app.tgtg.activities.login.terms.TermsConsentView;
import com.app.tgtg.activities.recommendation.RecommendationActivity;
import com.app.tgtg.activities.recommendation.RecommendationViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    /**
     * Cast to the concrete host type on every callback; a kind that does not match the host throws
     * ClassCastException.
     */
    public final KeyEvent.Callback host;

    public CheckedChangeListener(KeyEvent.Callback host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                TermsConsentView termsConsentView = (TermsConsentView) this.host;
                int defaultIndex = TermsConsentView.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(termsConsentView, "this$0");
                termsConsentView.dispatchChecked(isChecked);

                return;
            }
            default: {
                RecommendationActivity recommendationActivity = (RecommendationActivity) this.host;
                int defaultInt = RecommendationActivity.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(recommendationActivity, "this$0");
                RecommendationViewModel viewModel = recommendationActivity.getViewModel();
                // Order matters: the enabled flag is set on the preferences object first. That
                // same object is then pushed into the MutableLiveData held in itemSelection so its
                // observers see the change, and only then is the save button recomputed.
                viewModel.getUserItemPreferences().setEnabled(isChecked);
                ((MutableLiveData) viewModel.itemSelection.getValue()).setValue(viewModel.getUserItemPreferences());

                recommendationActivity.updateSaveButton();
            }

        }
    }

}
