/*
 * Holds three unrelated reactions to a value, picked by kind, with owner and payload cast to
 * different types in each case. Kind 0 stores a picked location and passes a new search filter
 * built from it to the consumer held in payload. Kind 1 puts a drawable into an order status icon
 * and fades it in. Any other kind shows or hides the edit screen's action button, judged by the
 * current text against the initial values held in the activity's state.
 */
package app.locationpicker;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.widget.ImageButton;

import app.databinding.EditDataBinding;
import app.order.card.OrderStatusView;
import app.user.UserDataField;
import app.util.ViewUtilsKt;

import com.app.tgtg.activities.locationpicker.LocationPickerViewModel;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.edit.EditDataActivity;
import com.app.tgtg.model.remote.item.LatLngInfo;

import search.filter.LatLngBounds2;
import search.filter.SearchFilter;

public final class SwitchConsumer implements androidx.core.util.Consumer {
    public final int kind;
    public final Object owner;
    /**
     * The type of payload depends on kind: a Consumer for 0, a Drawable for 1, and an
     * EditDataActivity otherwise.
     */
    public final Object payload;

    public SwitchConsumer(final Object owner, final int kind, final Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void accept(final Object o) {
        switch (this.kind) {
            case 0: {
                final androidx.core.util.Consumer payload = (androidx.core.util.Consumer) this.payload;
                final LatLngInfo location = (LatLngInfo) o;
                // The location is stored before the filter is sent, so anything that reads the
                // store from the consumer already sees it.
                LocationPickerViewModel.storeLocation(location);
                // The filter carries the location, a new LatLngBounds2, and two zeros.
                payload.accept(new SearchFilter(location, new LatLngBounds2(), 0, 0));
                return;
            }
            case 1: {
                final OrderStatusView owner2 = (OrderStatusView) this.owner;
                final Drawable drawable = (Drawable) this.payload;
                final int none = OrderStatusView.NONE;
                owner2.binding.statusIcon.setImageDrawable(drawable);
                // This animates alpha toward 1 from whatever alpha the icon has now.
                owner2.binding.statusIcon.animate().alpha(1.0f);
                return;
            }
            default: {
                final EditDataBinding editDataBinding = (EditDataBinding) this.owner;
                final EditDataActivity editDataActivity = (EditDataActivity) this.payload;
                final int defaultValue = EditDataActivity.DEFAULT_VALUE;
                // Visibility 8 is View.GONE, so the hint stops taking up layout space.
                editDataBinding.hintView.setVisibility(8);
                final ImageButton imageButton = (ImageButton) editDataBinding.toolbar.action;
                final String firstText = editDataBinding.firstField.getText().toString();
                final String initialFirst = editDataActivity.getState().initialFirst;
                final String secondText = editDataBinding.secondField.getText().toString();
                final String initialSecond = editDataActivity.getState().initialSecond;
                // The field type comes from the saved state under "DATA", and a missing entry
                // gives null.
                final UserDataField userDataField = (UserDataField) editDataActivity.getState().savedState.get("DATA");
                final int noMapping = -1;
                int fieldCase;
                if (userDataField == null) {
                    fieldCase = noMapping;
                }
                else {
                    // Only PHONE maps to 3, and a null or any other field gives -1.
                    fieldCase = userDataField == UserDataField.PHONE ? 3 : noMapping;
                }
                // The action button is hidden while the input is empty or unchanged.
                boolean hideAction = false;
                if (fieldCase != 1) {
                    if (fieldCase != 3) {
                        // For other fields only the first text counts: it must be non-empty and
                        // differ from initialFirst.
                        if (ViewUtilsKt.isNullOrEmpty(firstText) || Intrinsics.areEqual(firstText, initialFirst)) {
                            hideAction = true;
                        }
                    }
                    else if (ViewUtilsKt.isNullOrEmpty(firstText) || ViewUtilsKt.isNullOrEmpty(secondText) || (Intrinsics.areEqual(firstText, initialFirst) && Intrinsics.areEqual(secondText, initialSecond))) {
                        hideAction = true;
                    }
                }
                else if (Intrinsics.areEqual(firstText, initialFirst)) {
                    hideAction = true;
                }
                final int visibility;
                if (hideAction) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
                // The result is GONE when hidden and VISIBLE otherwise.
                imageButton.setVisibility(visibility);
                return;
            }
        }
    }
}
