/*
 * Wraps the terms bottom sheet: a ConstraintLayout root with continue and Facebook login buttons,
 * a country text, two loading indicators and the terms consent view. inflate builds the view tree
 * and hands it to bind, which resolves all six children by id and fails fast if any is absent. A
 * binding that gets constructed therefore has every field non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;
import com.app.tgtg.activities.login.terms.TermsConsentView;
import com.app.tgtg.customview.TGTGLoadingView;

/**
 * View binding for layout/terms_bottom_sheet.xml.
 */
public final class TermsBottomSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final Button btnContinue;
    public final Button btnFacebookLogin;
    public final TextView etCountryText;
    /**
     * There are two loading indicators: a plain ProgressBar here and the app's own loading view
     * below, each with its own id.
     */
    public final ProgressBar loading;
    public final TGTGLoadingView loadingView;
    public final TermsConsentView termsView;

    private TermsBottomSheetBinding(ConstraintLayout root, Button btnContinue, Button btnFacebookLogin, TextView etCountryText, ProgressBar loading, TGTGLoadingView loadingView, TermsConsentView termsView) {
        this.rootView = root;
        this.btnContinue = btnContinue;
        this.btnFacebookLogin = btnFacebookLogin;
        this.etCountryText = etCountryText;
        this.loading = loading;
        this.loadingView = loadingView;
        this.termsView = termsView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent with no attaching.
     */
    public static TermsBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TermsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding by hand keeps the parent's layout params,
        // while still returning the sheet's root rather than the parent.
        View view = inflater.inflate(R.layout.terms_bottom_sheet, parent, false);
        // A null parent with attachToParent true fails at addView with NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Looks up each view by id under the root and throws NullPointerException naming the first id
     * that is missing.
     */
    public static TermsBottomSheetBinding bind(View view) {
        // The lookups run in this order, so when several ids are missing the exception names
        // btnContinue before any later one; reordering changes which id is reported.
        Button btnContinue = required(view, R.id.btnContinue);
        Button btnFacebookLogin = required(view, R.id.btnFacebookLogin);
        TextView etCountryText = required(view, R.id.etCountryText);
        ProgressBar loading = required(view, R.id.loading);
        TGTGLoadingView loadingView = required(view, R.id.loadingView);
        TermsConsentView termsView = required(view, R.id.termsView);
        // The root must be the ConstraintLayout the layout declares, or the cast throws
        // ClassCastException.
        return new TermsBottomSheetBinding((ConstraintLayout) view, btnContinue, btnFacebookLogin, etCountryText, loading, loadingView, termsView);
    }

    private static <T extends View> T required(View view, int id) {
        // Only descendants of view are searched, so the root itself never matches an id.
        T found = ViewBindings.findChildViewById(view, id);
        if (found == null) {
            // getResourceName turns the int id into its full package:type/entry name for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        return found;
    }
}
