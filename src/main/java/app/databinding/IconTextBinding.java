package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a row made of an icon, title, subtitle and divider. A field is null when the
 * layout lacks that view.
 */
public abstract class IconTextBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final View dividerView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  static {
    // Assigned in a static block, so it is not a compile-time constant.
    DEFAULT_VALUE = 0;
  }

  public IconTextBinding(Object _bindingComponent, View _root,
      View dividerView, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(0, _root, _bindingComponent);
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
