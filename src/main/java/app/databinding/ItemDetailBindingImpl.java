/*
 * Binds the manufacturer item detail layout. A static table assigns 36 view ids to slots 1 to 36,
 * mapBindings fills a 37-entry array with the root in slot 0, and the private constructor casts 28
 * of those slots into the superclass's typed fields. No expressions are bound, so the dirty flags
 * only record and clear pending state. invalidateAll sets one bit and asks for a rebind, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView;

public final class ItemDetailBindingImpl extends ManufacturerItemDetailsBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds = viewsWithIds;
    // Every id here ends in Mnu. The slot number is the array index read in the constructor; for
    // example, R.id.btnPositiveMnu maps to 36, which is passed as the Button argument.
    viewsWithIds.put(R.id.itemViewScrollViewMnu, 1);
    viewsWithIds.put(R.id.llDataMnu, 2);
    viewsWithIds.put(R.id.descriptionViewMnu, 3);
    viewsWithIds.put(R.id.packagingViewMnu, 4);
    viewsWithIds.put(R.id.bottomStatusMnu, 5);
    viewsWithIds.put(R.id.coverImageMnu, 6);
    viewsWithIds.put(R.id.storeNameGradientMnu, 7);
    viewsWithIds.put(R.id.ivStoreLogoMnu, 8);
    viewsWithIds.put(R.id.itemNameTvMnu, 9);
    viewsWithIds.put(R.id.newLabelContainerMnu, 10);
    viewsWithIds.put(R.id.newLabelMnu, 11);
    viewsWithIds.put(R.id.statusContainerMnu, 12);
    viewsWithIds.put(R.id.statusMnu, 13);
    viewsWithIds.put(R.id.topNamesLayoutMnu, 14);
    viewsWithIds.put(R.id.itemNameTopTvMnu, 15);
    viewsWithIds.put(R.id.spacerMnu, 16);
    viewsWithIds.put(R.id.ibBackContainerMnu, 17);
    viewsWithIds.put(R.id.ibBackMnu, 18);
    viewsWithIds.put(R.id.ibShareContainerMnu, 19);
    viewsWithIds.put(R.id.ibShareMnu, 20);
    viewsWithIds.put(R.id.itemInfoMnu, 21);
    viewsWithIds.put(R.id.itemInfoMainMnu, 22);
    viewsWithIds.put(R.id.magicBagIconMnu, 23);
    viewsWithIds.put(R.id.storeNameTvMnu, 24);
    viewsWithIds.put(R.id.priceLayoutMnu, 25);
    viewsWithIds.put(R.id.tvOldPriceMnu, 26);
    viewsWithIds.put(R.id.tvPriceMnu, 27);
    viewsWithIds.put(R.id.timeInfoLayoutMnu, 28);
    viewsWithIds.put(R.id.collectTextBoldMnu, 29);
    viewsWithIds.put(R.id.collectTextNormalMnu, 30);
    viewsWithIds.put(R.id.bottomNavMnu, 31);
    viewsWithIds.put(R.id.bottomNavShadowMnu, 32);
    viewsWithIds.put(R.id.fomoLayoutMnu, 33);
    viewsWithIds.put(R.id.fomoTimerMnu, 34);
    viewsWithIds.put(R.id.bottomNavLayoutMnu, 35);
    viewsWithIds.put(R.id.btnPositiveMnu, 36);
  }

  public long dirtyFlags = -1;

  public ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 37 is the array size, one more than the highest slot 36; slot 0 holds the root, which is
    // cast to MotionLayout below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, sViewsWithIds));
  }

  private ItemDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots 2, 7, 10, 12, 14, 16, 22, 23 and 25 (llDataMnu, storeNameGradientMnu,
    // newLabelContainerMnu, statusContainerMnu, topNamesLayoutMnu, spacerMnu, itemInfoMainMnu,
    // magicBagIconMnu, priceLayoutMnu) are collected by mapBindings but not passed on, so no field
    // exposes them. Each cast throws ClassCastException if the view in the layout has a different
    // type.
    super(bindingComponent, root,
        (LinearLayout) bindings[35],
        (LinearLayout) bindings[31],
        (ImageView) bindings[32],
        (TextView) bindings[5],
        (Button) bindings[36],
        (TextView) bindings[29],
        (TextView) bindings[30],
        (ImageView) bindings[6],
        (DescriptionModuleView) bindings[3],
        (RelativeLayout) bindings[33],
        (TextView) bindings[34],
        (LinearLayout) bindings[17],
        (ImageButton) bindings[18],
        (LinearLayout) bindings[19],
        (ImageButton) bindings[20],
        (ConstraintLayout) bindings[21],
        (TextView) bindings[15],
        (TextView) bindings[9],
        (NestedScrollView) bindings[1],
        (ImageView) bindings[8],
        (MotionLayout) bindings[0],
        (TextView) bindings[11],
        (PackagingInfoModuleView) bindings[4],
        (TextView) bindings[13],
        (TextView) bindings[24],
        (LinearLayout) bindings[28],
        (TextView) bindings[26],
        (TextView) bindings[27]);
    rootLayout.setTag(null);
    // The root keeps this binding under R.id.dataBinding, so later lookups on that view reuse this
    // object.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // Nothing is bound from variables, so clearing the flags under the lock is the whole pass,
    // after which hasPendingBindings returns false.
    synchronized(this) {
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
    // No observable field is registered, so this always reports no change.
    return false;
  }

}
