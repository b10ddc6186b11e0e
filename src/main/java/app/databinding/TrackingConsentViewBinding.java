/*
 * Creates the tracking consent binding from a layout root. The id table tells mapBindings which
 * array slot each view goes in, the private constructor casts those slots into the base class's
 * fields, and the root is tagged with this binding. Setting the view model or invalidating marks
 * the binding dirty and requests a rebind. executeBindings then clears the flag and copies the
 * advertising consent from the model's consent state onto the checkbox. The flags are always read
 * and written under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.app.tgtg.activities.tabmorestuff.accountdetails.profile.privacy.trackingconsent.TrackingConsentViewModel;
import com.app.tgtg.R;
import model.UserTrackingSettings;

/**
 * Data binding for layout/tracking_consent_view.xml: maps the views with ids and keeps the view model
 * the activity sets; the advertising box is bound to the view model's saved consent.
 */
public class TrackingConsentViewBinding extends TrackingConsentBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 9.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.consentAnalyticsOption, 1);
        VIEWS_WITH_IDS.put(R.id.trackingConsentAnalyticsWrapper, 2);
        VIEWS_WITH_IDS.put(R.id.trackingConsentAnalyticsText, 3);
        VIEWS_WITH_IDS.put(R.id.consentCrashlyticsOption, 4);
        VIEWS_WITH_IDS.put(R.id.personalizationOption, 5);
        VIEWS_WITH_IDS.put(R.id.trackingConsentPersonalizationWrapper, 6);
        VIEWS_WITH_IDS.put(R.id.trackingConsentAdvertising, 7);
        VIEWS_WITH_IDS.put(R.id.skipButton, 8);
        VIEWS_WITH_IDS.put(R.id.acceptButton, 9);
    }


    /**
     * Starts with all bits set, so the binding counts as pending from field initialisation until
     * the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public TrackingConsentViewBinding(DataBindingComponent component, View root) {
        // 10 slots: the root at 0 plus the nine id-mapped views. This count must grow with any new
        // entry in the table.
        this(component, root, mapBindings(component, root, 10, null, VIEWS_WITH_IDS));
    }

    private TrackingConsentViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each index must match the table above; for example, index 7 is cast to CheckBox because
        // trackingConsentAdvertising was put at 7.
        super(component, root, (TextView) bindings[1], (LinearLayout) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5], (LinearLayout) bindings[6], (CheckBox) bindings[7], (Button) bindings[8], (Button) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Marks the binding dirty so the first rebind copies the view model's state into the
        // views.
        invalidateAll();
    }

    public static TrackingConsentViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tracking_consent_view, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static TrackingConsentViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, means a rebind is still owed.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setViewModel(TrackingConsentViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 1 is the only flag in use; OR-ing it in keeps any other bits already set, such
            // as those of the -1 start value.
            dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model can be set only through setViewModel; a generic setVariable reports every
        // id as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind. A change in the consent
        // state shows up only after setViewModel or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared first, under the lock, so a setViewModel that arrives while
            // the views are being updated marks the binding dirty again instead of being lost.
            dirtyFlags = 0L;
        }
        // A null view model and a null consent value both give null settings.
        UserTrackingSettings settings = mViewModel != null ? mViewModel.getConsentState().getValue() : null;
        // With null settings the checkbox keeps its current state; otherwise it mirrors the
        // setting, so advertising enabled true checks the box.
        if (settings != null) trackingConsentAdvertising.setChecked(settings.getAdvertisingEnabled());
    }
}
