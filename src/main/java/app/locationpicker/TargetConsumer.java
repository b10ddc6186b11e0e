/*
 * Holds ten unrelated view reactions, picked by kind, with target cast to the type each case
 * expects. Most cases set visibility, alpha or images on cached views. Case 0 updates the location
 * picker's search field, and case 6 fades in a rating follow-up with a submit button. Other cases
 * forward to a presenter, a destinations dialog helper, or a row callback. Visibility values
 * follow View: 0 is VISIBLE, 4 is INVISIBLE and 8 is GONE.
 */
package app.locationpicker;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.browse.map.BrowseMapFragment;
import app.databinding.GenericInputBinding;
import app.discover.ContactUsClickHandler;
import app.discover.DiscoverRowView;
import app.discover.RatingAnimator;
import app.discover2.DiscoverItemAdapter;
import app.discover2.DiscoverItemView;
import app.main.MainView;
import app.util.HttpErrors;
import app.postpurchase.email.EmailPromptView;
import app.ui.RatingBottomSheet;
import com.google.android.gms.common.util.BiConsumer;
import app.util.DrawableResolver;

import com.app.tgtg.R;
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationActivity;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.solbenia.unlock.UnlockHiddenStoreActivity;
import com.app.tgtg.customview.FavoriteIconView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Iterator;

public final class TargetConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final Object target;

    public TargetConsumer(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final LocationPickerFragment locationPickerFragment = (LocationPickerFragment)this.target;
                final Editable editable = (Editable)o;
                ((ProgressBar)locationPickerFragment.findViewCached(R.id.progress)).setVisibility(0);
                // State 3 is the expanded bottom sheet.
                final BottomSheetBehavior bottomSheet = locationPickerFragment.bottomSheet;
                // A null bottom sheet counts as not expanded.
                boolean expanded = false;
                if (bottomSheet != null) {
                    final int state = bottomSheet.getState();
                    if (state == 3) {
                        expanded = true;
                    }
                }
                // The error is hidden only when the sheet is expanded and the text is empty.
                // INVISIBLE keeps its layout space.
                if (expanded && editable.toString().length() == 0) {
                    ((TextView)locationPickerFragment.findViewCached(R.id.searchFieldError)).setVisibility(4);
                }
                final BottomSheetBehavior bottomSheet2 = locationPickerFragment.bottomSheet;
                boolean expanded2 = false;
                if (bottomSheet2 != null) {
                    final int state2 = bottomSheet2.getState();
                    if (state2 == 3) {
                        expanded2 = true;
                    }
                }
                // The active search icon appears only while the sheet is expanded, and the plain
                // icon otherwise.
                if (expanded2) {
                    ((EditText)locationPickerFragment.findViewCached(R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(DrawableResolver.getDrawable(locationPickerFragment.getContext(), R.drawable.ic_icons_loc_pick_search_active), null, null, null);
                }
                else {
                    ((EditText)locationPickerFragment.findViewCached(R.id.searchField)).setCompoundDrawablesWithIntrinsicBounds(DrawableResolver.getDrawable(locationPickerFragment.getContext(), R.drawable.ic_icons_loc_pick_search), null, null, null);
                }
                return;
            }
            case 1: {
                final MainView mainView = (MainView)this.target;
                ((ConstraintLayout)mainView.findCachedViewById(R.id.clPopupBackground)).setVisibility(8);
                return;
            }
            case 2: {
                final BrowseMapFragment browseMapFragment = (BrowseMapFragment)this.target;
                final LinearLayout linearLayout = (LinearLayout)browseMapFragment.findCachedViewById(R.id.errorView);
                // findCachedViewById may return null here, so each use of errorView is checked.
                if (linearLayout != null) {
                    // Alpha goes back to 1 before the view is hidden, so it is fully opaque when
                    // it is next shown.
                    linearLayout.setAlpha(1.0f);
                }
                final LinearLayout linearLayout2 = (LinearLayout)browseMapFragment.findCachedViewById(R.id.errorView);
                if (linearLayout2 != null) {
                    linearLayout2.setVisibility(8);
                }
                return;
            }
            case 3: {
                final EmailPromptView emailPromptView = (EmailPromptView)this.target;
                emailPromptView.presenter.onPositiveButtonClicked();
                return;
            }
            case 4: {
                final EmailExplanationActivity emailExplanationActivity = (EmailExplanationActivity)this.target;
                final ArrayList<String> destinations = emailExplanationActivity.getDestinations();
                // With no destinations, nothing is shown.
                if (destinations != null) {
                    HttpErrors.showDestinations(emailExplanationActivity, emailExplanationActivity.getReceiptId(), destinations);
                }
                return;
            }
            case 5: {
                final DiscoverRowView discoverRowView = (DiscoverRowView)this.target;
                final DiscoverItemView discoverItemView = (DiscoverItemView)o;
                final BiConsumer<DiscoverItemView, DiscoverItemAdapter> callback = discoverRowView.callback;
                // If the row has no callback, the clicked item is ignored, and otherwise it is
                // passed along with the row's adapter.
                if (callback != null) {
                    callback.accept(discoverItemView, discoverRowView.adapter);
                }
                return;
            }
            case 6: {
                final RatingAnimator ratingAnimator = (RatingAnimator)this.target;
                final int defaultRating = RatingAnimator.DEFAULT_RATING;
                final TextView helpText = ratingAnimator.sheet.helpText;
                // The help text starts at alpha 0 and is then made visible, so it fades in over
                // 500 ms and does not pop in.
                helpText.setAlpha(0.0f);
                helpText.setVisibility(0);
                helpText.setText(helpText.getContext().getText(R.string.order_rating_overall_helptext_post_low_rating));
                helpText.animate().alpha(1.0f).setDuration(500L);
                // Every view in fadingViews fades to full alpha with the same 500 ms timing.
                final Iterator<View> iterator = ratingAnimator.fadingViews.iterator();
                while (iterator.hasNext()) {
                    iterator.next().animate().alpha(1.0f).setDuration(500L);
                }
                ratingAnimator.sheet.ratingSummary.animate().alpha(1.0f).setDuration(500L);
                final Button submitButton = ratingAnimator.sheet.submitButton;
                submitButton.setAlpha(0.0f);
                submitButton.setVisibility(0);
                // The click handler is attached before the fade-in starts, so the button responds
                // while it is still appearing.
                HttpErrors.setClickListener(submitButton, new ContactUsClickHandler(submitButton, ratingAnimator)::invoke);
                submitButton.animate().alpha(1.0f).setDuration(500L);
                return;
            }
            case 7: {
                final UnlockHiddenStoreActivity unlockHiddenStoreActivity = (UnlockHiddenStoreActivity)this.target;
                final int defaultValue = UnlockHiddenStoreActivity.DEFAULT_VALUE;
                final GenericInputBinding binding = unlockHiddenStoreActivity.binding;
                // Hides the error view, and the accepted value is not used.
                binding.errorView.setVisibility(8);
                return;
            }
            case 8: {
                final View view = (View)this.target;
                // Target is cast to a View and gets the active heart as its background.
                view.setBackgroundResource(R.drawable.ic_heart_white_active);
                return;
            }
            default: {
                // Any kind outside 0 to 8 lands here and needs target to be an ImageView.
                final ImageView imageView = (ImageView)this.target;
                imageView.setImageResource(R.drawable.star_selected);
                return;
            }
        }
    }
}
