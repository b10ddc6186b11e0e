/*
 * Holds typed views for the item_reservation_alert_view_layout layout. Four views are passed in by
 * a concrete subclass and four more are looked up by id under the root. The static inflate methods
 * hand the layout to DataBindingUtil.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import com.app.tgtg.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class IconTextBinding extends ViewDataBinding {
    // The same views under the names the custom views use (layout ids of item_reservation_alert_view_layout).
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvText;
    public final View separator;
  public static final int DEFAULT_VALUE;

  public final View dividerView;

  public final ImageView iconView;

  public final TextView titleView;

  public final TextView subtitleView;

  static {
    DEFAULT_VALUE = 0;
  }

  public IconTextBinding(Object _bindingComponent, View _root,
      View dividerView, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, 0);
        // The field names differ from the ids: ivIcon comes from R.id.ivCategoryIcon, tvText from
        // R.id.tvCategoryDescription and separator from R.id.ivCategoryDivider. findViewById
        // yields null for any id the root does not contain.
        this.ivIcon = _root.findViewById(R.id.ivCategoryIcon);
        this.tvTitle = _root.findViewById(R.id.tvCategoryTitle);
        this.tvText = _root.findViewById(R.id.tvCategoryDescription);
        this.separator = _root.findViewById(R.id.ivCategoryDivider);
    this.dividerView = dividerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_reservation_alert_view_layout, parent, attachToParent);
    }

    public static IconTextBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }
}
