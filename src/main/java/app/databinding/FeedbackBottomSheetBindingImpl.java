/*
 * A static id-to-slot table lets mapBindings gather the feedback sheet's views into a 17-entry
 * array, and the private constructor hands selected slots to the superclass. A single dirty bit
 * drives binding: invalidateAll sets it and schedules a rebind. executeBindings snapshots and
 * clears the flags under the lock, and when the bit was set it gives the three rating buttons
 * their context and rating.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.ActionEditText;
import com.app.tgtg.customview.UserFeedbackButton;
import com.app.tgtg.model.remote.feedback.FeedbackContext;
import com.app.tgtg.model.remote.feedback.FeedbackRating;

public final class FeedbackBottomSheetBindingImpl extends FeedbackBottomSheetBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Each id maps to an index in the array mapBindings returns: for example, R.id.reviewEdit maps
    // to 12, which the constructor casts to ActionEditText for reviewEdit. Slots 0 to 3 have no
    // entry in this table.
    viewsWithIds.put(R.id.userFeedbackBottomSheet, 4);
    viewsWithIds.put(R.id.feedbackContainer, 5);
    viewsWithIds.put(R.id.feedbackTitle, 6);
    viewsWithIds.put(R.id.feedbackSubTitle, 7);
    viewsWithIds.put(R.id.feedbackDescription, 8);
    viewsWithIds.put(R.id.buttonsContainer, 9);
    viewsWithIds.put(R.id.reviewContainer, 10);
    viewsWithIds.put(R.id.reviewTitle, 11);
    viewsWithIds.put(R.id.reviewEdit, 12);
    viewsWithIds.put(R.id.feedbackButton, 13);
    viewsWithIds.put(R.id.responseContainer, 14);
    viewsWithIds.put(R.id.responseTitle, 15);
    viewsWithIds.put(R.id.responseDescription, 16);
  }

  /**
   * Starts at -1 with every bit set, but the constructor's invalidateAll call resets it to 0x1
   * before any bind runs.
   */
  public long dirtyFlags = -1;

  public FeedbackBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private FeedbackBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (Button) bindings[13],
        (LinearLayout) bindings[5],
        (UserFeedbackButton) bindings[3],
        (UserFeedbackButton) bindings[2],
        (LinearLayout) bindings[14],
        (LinearLayout) bindings[10],
        (ActionEditText) bindings[12],
        (UserFeedbackButton) bindings[1],
        (FrameLayout) bindings[4],
        (CoordinatorLayout) bindings[0]);
    // The four views in slots 0 to 3 have their tags cleared, so only the root carries a tag that
    // leads back to this binding.
    this.happyButton.setTag(null);
    this.neutralButton.setTag(null);
    this.sadButton.setTag(null);
    this.rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    long __dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the flags inside the lock means an invalidateAll that arrives during
      // binding sets the bit again, so the request is not lost.
      __dirtyFlags = dirtyFlags;
      dirtyFlags = 0;
    }
    // Each rating button gets the discover context and its fixed rating
    if ((__dirtyFlags & 0x1L) != 0x0L) {
      FeedbackContext context = FeedbackContext.DISCOVER;

      this.happyButton.setFeedbackContext(context);
      this.happyButton.setFeedbackRating(FeedbackRating.HAPPY);

      this.neutralButton.setFeedbackContext(context);
      this.neutralButton.setFeedbackRating(FeedbackRating.NEUTRAL);

      this.sadButton.setFeedbackContext(context);
      this.sadButton.setFeedbackRating(FeedbackRating.SAD);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so a change never marks this binding dirty.
    return false;
  }

}
