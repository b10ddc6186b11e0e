package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a progress bar and two labels. A field is null when the layout lacks that
 * view.
 */
public abstract class ProgressInfoBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ProgressBar progressBar;

  public final TextView descriptionView;

  public final TextView titleView;

  static {
    // Assigned in a static block, so it is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public ProgressInfoBinding(Object _bindingComponent, View _root,
      ProgressBar progressBar, TextView descriptionView, TextView titleView) {
    super(0, _root, _bindingComponent);
    this.progressBar = progressBar;
    this.descriptionView = descriptionView;
    this.titleView = titleView;
  }
}
