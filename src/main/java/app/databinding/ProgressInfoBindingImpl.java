/*
 * Concrete binding for the almost-sold-out view. mapBindings fills four slots with the root in
 * slot 0, and the constructor passes slots 3, 2 and 1 as the progress bar, description and title.
 * The flags carry no bound values; they only track whether invalidateAll has asked for a rebind
 * that executeBindings has not yet cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ProgressInfoBindingImpl extends ProgressInfoBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds = viewsWithIds;
    viewsWithIds.put(R.id.tvTitle, 1);
    viewsWithIds.put(R.id.tvDescription, 2);
    // R.id.pbXRatio takes slot 3, which the constructor casts to ProgressBar; R.id.tvTitle takes
    // slot 1 and becomes titleView, the last superclass argument.
    viewsWithIds.put(R.id.pbXRatio, 3);
  }

  public long dirtyFlags = -1;

  public ProgressInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the slot count: the root plus three ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ProgressInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,
        (ProgressBar) bindings[3],
        (TextView) bindings[2],
        (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
