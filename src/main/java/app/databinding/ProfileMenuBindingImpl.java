/*
 * Binds the profile menu layout: three MenuItemView rows, a ScrollView and a toolbar. They are
 * found through a five-id table and a six-entry mapBindings array whose slot 0 is the root
 * LinearLayout. No expressions are bound, so the dirty flag only records that a rebind was
 * requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.MenuItemView;

public final class ProfileMenuBindingImpl extends ProfileMenuBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.toolbar, 1);
    viewsWithIds.put(R.id.svMenuItems, 2);
    viewsWithIds.put(R.id.miMyProfile, 3);
    viewsWithIds.put(R.id.miPaymentMethods, 4);
    viewsWithIds.put(R.id.miRecommendations, 5);
  }

  public long dirtyFlags = -1;

  public ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProfileMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The toolbar in slot 1 goes through androidx.fragment.app.l0_2.b only when mapBindings found
    // it; otherwise the superclass receives null for that argument.
    super(bindingComponent, root,
        (MenuItemView) bindings[3],
        (MenuItemView) bindings[4],
        (MenuItemView) bindings[5],
        (ScrollView) bindings[2],
        bindings[1] != null ? androidx.fragment.app.l0_2.b((View) bindings[1]) : null);
    ((LinearLayout) bindings[0]).setTag(null);
    // After the root LinearLayout's tag is cleared, root is tagged with this binding under
    // R.id.dataBinding, tying the view back to this object.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
    // requestRebind schedules the pass that runs executeBindings, which here only clears the bit
    // just set.
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
