/*
 * Binds the rating card layout. The static table assigns 23 ids to slots 1 to 23, mapBindings
 * returns a 24-entry array with the root ConstraintLayout in slot 0, and the constructor casts 22
 * slots into the superclass's views. The dirty flag only marks a pending rebind, and
 * executeBindings clears it without setting any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class RatingCardBindingImpl extends RatingCardBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.bucketTitle, 1);
    viewsWithIds.put(R.id.cardView, 2);
    viewsWithIds.put(R.id.contentLayout, 3);
    viewsWithIds.put(R.id.storeName, 4);
    viewsWithIds.put(R.id.collectedInfo, 5);
    viewsWithIds.put(R.id.closeBtn, 6);
    // Slot 7 is keyed by com.appboy.R.id.title rather than the app's R, so it matches whichever
    // view in the layout carries that id value; the constructor casts it to TextView.
    viewsWithIds.put(com.appboy.R.id.title, 7);
    viewsWithIds.put(R.id.titlePost, 8);
    viewsWithIds.put(R.id.starOne, 9);
    viewsWithIds.put(R.id.starTwo, 10);
    viewsWithIds.put(R.id.starThree, 11);
    viewsWithIds.put(R.id.starFour, 12);
    viewsWithIds.put(R.id.starFive, 13);
    viewsWithIds.put(R.id.ratingHelperText, 14);
    viewsWithIds.put(R.id.wouldBuyAgainLayout, 15);
    viewsWithIds.put(R.id.wouldBuyAgainIcon, 16);
    viewsWithIds.put(R.id.wouldBuyAgainTitlePost, 17);
    viewsWithIds.put(R.id.wouldBuyAgainTitle, 18);
    viewsWithIds.put(R.id.wouldBuyAgainBtns, 19);
    viewsWithIds.put(R.id.wouldBuyAgainPositiveBtn, 20);
    viewsWithIds.put(R.id.wouldBuyAgainNegativeBtn, 21);
    viewsWithIds.put(R.id.btnSubmit, 22);
    viewsWithIds.put(R.id.btnNegative, 23);
  }

  public long dirtyFlags = -1;

  public RatingCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, null, sViewsWithIds));
  }

  private RatingCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in superclass order, not slot order. The five star views go as 13, 12, 9,
    // 11, 10, that is starFive, starFour, starOne, starThree, starTwo, and slot 19
    // (wouldBuyAgainBtns) is not passed at all.
    super(bindingComponent, root,
        (Button) bindings[23],
        (Button) bindings[22],
        (TextView) bindings[1],
        (CardView) bindings[2],
        (ImageView) bindings[6],
        (TextView) bindings[5],
        (ConstraintLayout) bindings[3],
        (TextView) bindings[14],
        (ImageView) bindings[13],
        (ImageView) bindings[12],
        (ImageView) bindings[9],
        (ImageView) bindings[11],
        (ImageView) bindings[10],
        (TextView) bindings[4],
        (TextView) bindings[7],
        (TextView) bindings[8],
        (ImageView) bindings[16],
        (RelativeLayout) bindings[15],
        (TextView) bindings[21],
        (TextView) bindings[20],
        (TextView) bindings[18],
        (TextView) bindings[17]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // The binding is stored on root under R.id.dataBinding after the root ConstraintLayout's own
    // tag is cleared.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view is updated; the pass only resets the flags that hasPendingBindings reads.
      dirtyFlags = 0;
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
    return false;
  }

}
