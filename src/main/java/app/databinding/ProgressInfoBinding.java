/*
 * Exposes the progress bar and two text views of the discover_almost_sold_out_view layout, as
 * supplied by a concrete subclass, and inflates that layout through DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class ProgressInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ProgressBar progressBar;

  public final TextView descriptionView;

  public final TextView titleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public ProgressInfoBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TextView descriptionView, TextView titleView) {
    // Zero observed fields: together with setVariable refusing every id, this means nothing in
    // this binding reacts to data changes.
    super(_bindingComponent, _root, 0);
    this.progressBar = progressBar;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static ProgressInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The runtime class of the result is whatever DataBindingUtil maps
        // R.layout.discover_almost_sold_out_view to; it is returned here as ProgressInfoBinding.
        return DataBindingUtil.inflate(inflater, R.layout.discover_almost_sold_out_view, parent, attachToParent);
    }

    public static ProgressInfoBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form, with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
