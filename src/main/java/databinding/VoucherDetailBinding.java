/*
 * Gives the voucher detail screen typed access to its views. inflate creates the layout and hands
 * it to bind. bind finds each child by id, wraps the embedded toolbar in its own binding and
 * stores everything in final fields. bind also works alone on a view inflated elsewhere.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.databinding.ToolbarBinding2;
import com.app.tgtg.R;

/**
 * View binding for layout/voucher_detail_view.xml.
 */
public final class VoucherDetailBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ImageView ivImage;
    /**
     * Same object as rootView: bind casts the one root view twice, so both fields point at the
     * layout root.
     */
    public final ConstraintLayout rootLayout;
    public final ToolbarBinding2 toolbar;
    public final TextView tvDescription;
    public final TextView tvMaxPrice;
    public final TextView tvMealCount;
    public final TextView tvStatusBanner;
    public final TextView tvValidDate;
    public final TextView tvVoucherTitle;

    private VoucherDetailBinding(ConstraintLayout root, ImageView ivImage, ConstraintLayout rootLayout, ToolbarBinding2 toolbar, TextView tvDescription, TextView tvMaxPrice, TextView tvMealCount, TextView tvStatusBanner, TextView tvValidDate, TextView tvVoucherTitle) {
        this.rootView = root;
        this.ivImage = ivImage;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.tvDescription = tvDescription;
        this.tvMaxPrice = tvMaxPrice;
        this.tvMealCount = tvMealCount;
        this.tvStatusBanner = tvStatusBanner;
        this.tvValidDate = tvValidDate;
        this.tvVoucherTitle = tvVoucherTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout parameters from the XML are not resolved
     * against any container.
     */
    public static VoucherDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VoucherDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the view is added by hand below. So attachToParent true
        // with a null parent throws NullPointerException in addView.
        View view = inflater.inflate(R.layout.voucher_detail_view, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static VoucherDetailBinding bind(View view) {
        ImageView ivImage = required(view, R.id.ivImage);
        // The toolbar is fetched as a plain View and handed to ToolbarBinding2.bind to get its own
        // binding.
        View toolbarView = required(view, R.id.toolbar);
        ToolbarBinding2 toolbar = ToolbarBinding2.bind(toolbarView);
        TextView tvDescription = required(view, R.id.tvDescription);
        TextView tvMaxPrice = required(view, R.id.tvMaxPrice);
        TextView tvMealCount = required(view, R.id.tvMealCount);
        TextView tvStatusBanner = required(view, R.id.tvStatusBanner);
        TextView tvValidDate = required(view, R.id.tvValidDate);
        TextView tvVoucherTitle = required(view, R.id.tvVoucherTitle);
        // These casts run only after every lookup has succeeded; a root that is not a
        // ConstraintLayout throws ClassCastException here.
        return new VoucherDetailBinding((ConstraintLayout) view, ivImage, (ConstraintLayout) view, toolbar, tvDescription, tvMaxPrice, tvMealCount, tvStatusBanner, tvValidDate, tvVoucherTitle);
    }

    /**
     * T comes from each caller's assignment, so a view with the right id but another class throws
     * ClassCastException at that caller's line.
     */
    private static <T extends View> T required(View view, int id) {
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
