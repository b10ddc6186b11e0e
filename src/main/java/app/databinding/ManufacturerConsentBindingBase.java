/*
 * Base binding for the manufacturer consent screen, holding twelve views as final fields: the
 * got-it button, overlay, web card with its content and web view, error and loading views, the
 * manufacturer container and list, the swipe-to-refresh layout, the title and the root layout. The
 * subclass fills them all in one constructor call from views it looked up by id, and the class
 * accepts no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.customview.GenericErrorView;
import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public abstract class ManufacturerConsentBindingBase extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final AppCompatButton gotItButton;
    public final View overlayView;
    /**
     * Holds the view with id consentWebViewLayout, typed as a CardView.
     */
    public final CardView webCardView;
    public final GenericErrorView errorView;
    public final TGTGLoadingView loadingView;
    public final LinearLayout manufacturerContainer;
    public final RecyclerView manufacturerList;
    /**
     * The root view of the layout; the subclass passes slot 0 here and clears its tag.
     */
    public final ConstraintLayout consentLayout;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView titleView;
    public final ConstraintLayout webContent;
    public final WebView webView;
    
    static {
        DEFAULT_VALUE = 0;
    }
    
    public ManufacturerConsentBindingBase(final Object o, final View view, final AppCompatButton gotItButton, final View overlayView, final CardView webCardView, final GenericErrorView errorView, final TGTGLoadingView loadingView, final LinearLayout manufacturerContainer, final RecyclerView manufacturerList, final ConstraintLayout consentLayout, final SwipeRefreshLayout swipeRefresh, final TextView titleView, final ConstraintLayout webContent, final WebView webView) {
        // 0 observable fields, matching the subclass's onFieldChange(), which always returns
        // false.
        super(o, view, 0);
        this.gotItButton = gotItButton;
        this.overlayView = overlayView;
        this.webCardView = webCardView;
        this.errorView = errorView;
        this.loadingView = loadingView;
        this.manufacturerContainer = manufacturerContainer;
        this.manufacturerList = manufacturerList;
        this.consentLayout = consentLayout;
        this.swipeRefresh = swipeRefresh;
        this.titleView = titleView;
        this.webContent = webContent;
        this.webView = webView;
    }

    /**
     * These layouts declare no variables that DataBindingUtil sets by id, so no variable is taken.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
