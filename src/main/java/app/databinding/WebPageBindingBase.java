/*
 * Holds a web page layout's three views, an action button, a loading view and a WebView, each
 * stored once in the constructor. It takes no variables and tracks no observable fields.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.TGTGLoadingView;

public abstract class WebPageBindingBase extends ViewDataBinding {

    public static final int fieldCount = 0;
    public final Button actionButton;
    public final TGTGLoadingView loadingView;
    public final WebView webView;

    public WebPageBindingBase(Object bindingComponent, View root, Button actionButton, TGTGLoadingView loadingView, WebView webView) {
        // The 0 is the count of observable local fields, matching fieldCount.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.loadingView = loadingView;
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
