/*
 * Binds a phone number dialog made of a logo animation, a title and hint, prefix and number
 * inputs, an error text and positive and negative buttons. The constructor maps fifteen ids into
 * sixteen slots, passes ten views (root included) to AccountFormBinding, type-checks six more,
 * tags the root with this binding and requests a first rebind. The dialog has no variables, so
 * afterwards dirtyFlags only records whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneNumberDialogBinding extends AccountFormBinding {
    
    public static final SparseIntArray viewIds;
    public long dirtyFlags;
    
    static {
        viewIds = new SparseIntArray();
        PhoneNumberDialogBinding.viewIds.put(R.id.logo, 1);
        // Like the others, but this id comes from another library's R class.
        PhoneNumberDialogBinding.viewIds.put(com.appboy.R.id.title, 2);
        PhoneNumberDialogBinding.viewIds.put(R.id.tvHint, 3);
        PhoneNumberDialogBinding.viewIds.put(R.id.constraintLayout2, 4);
        PhoneNumberDialogBinding.viewIds.put(R.id.llInput, 5);
        PhoneNumberDialogBinding.viewIds.put(R.id.inputLayoutPhonePrefix, 6);
        PhoneNumberDialogBinding.viewIds.put(R.id.etPhonePrefix, 7);
        PhoneNumberDialogBinding.viewIds.put(R.id.inputLayoutPhoneNumber, 8);
        PhoneNumberDialogBinding.viewIds.put(R.id.etPhoneNumber, 9);
        PhoneNumberDialogBinding.viewIds.put(R.id.tvError, 10);
        PhoneNumberDialogBinding.viewIds.put(R.id.btnPositive, 11);
        PhoneNumberDialogBinding.viewIds.put(R.id.btnNegative, 12);
        PhoneNumberDialogBinding.viewIds.put(R.id.guideImageLeft, 13);
        PhoneNumberDialogBinding.viewIds.put(R.id.guideImageRight, 14);
        PhoneNumberDialogBinding.viewIds.put(R.id.guideline2, 15);
    }
    
    public PhoneNumberDialogBinding(final DataBindingComponent component, final View view) {
        // 16 slots: the root in slot 0 and fifteen mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, null, PhoneNumberDialogBinding.viewIds));
    }
    
    // Takes the views already mapped from the layout by their ids.
    private PhoneNumberDialogBinding(final DataBindingComponent component, final View view, final Object[] array) {
        // The negative button (slot 12) is a plain Button while the positive one (slot 11) is an
        // AppCompatImageButton; the phone number field (slot 9) comes before the prefix field
        // (slot 7).
        super(component, view, (Button)array[12], (AppCompatImageButton)array[11], (ConstraintLayout)array[0], (TextInputEditText)array[9], (TextInputEditText)array[7], (LinearLayout)array[5], (LottieAnimationView)array[1], (TextView)array[2], (TextView)array[10], (TextView)array[3]);
        // All bits are set; invalidateAll() below narrows this to 1.
        this.dirtyFlags = -1L;
        // These views are only type-checked; the binding keeps no reference to them.
        final ConstraintLayout constraintLayout2 = (ConstraintLayout)array[4];
        final Guideline guideImageLeft = (Guideline)array[13];
        final Guideline guideImageRight = (Guideline)array[14];
        final Guideline guideline2 = (Guideline)array[15];
        final TextInputLayout phoneNumberLayout = (TextInputLayout)array[8];
        final TextInputLayout phonePrefixLayout = (TextInputLayout)array[6];
        this.formContainer.setTag((Object)null);
        // Lets DataBindingUtil.getBinding(view) return this binding for the root.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public final void executeBindings() {
        // Locks on this, like hasPendingBindings() and invalidateAll().
        synchronized (this) {
            // Nothing is written to the views; clearing the flags is the whole rebind.
            this.dirtyFlags = 0L;
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from the constructor's invalidateAll() until executeBindings() next runs.
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // requestRebind() schedules executeBindings(), which clears the flag again.
        this.requestRebind();
    }
    
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are registered, so this reports no change for any field id.
        return false;
    }
}
