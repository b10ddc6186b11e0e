/*
 * Holds the views of the fake-door voucher popup, with the root ConstraintLayout returned by
 * getRoot. It has no inflate or bind, so the public constructor is the only entry point. The
 * caller passes views it already has, and no null or id checks are made.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout/fake_door_with_voucher_popup.xml.
 */
public final class FakeDoorWithVoucherPopupBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final TextView description;
    /**
     * A Guideline is a ConstraintLayout helper that positions other views rather than showing
     * content.
     */
    public final Guideline discount;
    public final Button negativeBtn;
    public final Button okBtn;
    public final ImageView paymentIcon;
    public final TextView title;
    public final TextView voucherInfo;

    public FakeDoorWithVoucherPopupBinding(ConstraintLayout root, TextView description, Guideline discount, Button negativeBtn, Button okBtn, ImageView paymentIcon, TextView title, TextView voucherInfo) {
        this.rootView = root;
        this.description = description;
        this.discount = discount;
        this.negativeBtn = negativeBtn;
        this.okBtn = okBtn;
        this.paymentIcon = paymentIcon;
        this.title = title;
        this.voucherInfo = voucherInfo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
