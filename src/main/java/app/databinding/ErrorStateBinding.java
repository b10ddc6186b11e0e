/*
 * Data binding for an error-state layout with an image, title, message and action button under a
 * ConstraintLayout root. The views found by mapBindings are passed up to ToolbarBaseBinding in
 * that constructor's parameter order. No expressions are bound, so the dirty flag is the only
 * state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ErrorStateBinding extends ToolbarBaseBinding {

    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        // Slots 1 to 5 hold errorImage, content, errorTitle, errorMessage and errorActionBtn. Slot
        // 0 holds the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.errorImage, 1);
        viewsWithIds.put(R.id.content, 2);
        viewsWithIds.put(R.id.errorTitle, 3);
        viewsWithIds.put(R.id.errorMessage, 4);
        viewsWithIds.put(R.id.errorActionBtn, 5);
    }

    public ErrorStateBinding(DataBindingComponent component, View view) {
        // Asks for 6 slots, the root plus the five mapped ids.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, null, viewsWithIds));
    }

    private ErrorStateBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Passes slots out of index order to fit the superclass parameters: the button at 5, the
        // image at 1, the message at 4, the title at 3, then the root at 0. The content view in
        // slot 2 is read as a ConstraintLayout but not passed on.
        super(component, view, (Button) bindings[5], (ImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0]);
        ConstraintLayout layout = (ConstraintLayout) bindings[2];
        // Clears the root's tag, then tags the view with this binding under R.id.dataBinding so it
        // can be found from the view.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Marks the binding dirty with flag 1 and requests a rebind, after all fields are set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // With nothing bound, executing just resets the dirty flag to clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true after invalidateAll and false once executeBindings has cleared the flag.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object value, int index) {
        return false;
    }
}
