/*
 * Binding base for a web screen. It holds a loading view, a toolbar object of type l0_2 and a
 * custom WebView as final fields, set once by a subclass constructor. It declares no variables, so
 * setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public abstract class WebBindingBase extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;

    public final androidx.fragment.app.l0_2 toolbar;

    public final TGTGLoadingView loadingView;

    public final WebView webView;

    public WebBindingBase(Object obj, View view, TGTGLoadingView loadingView, androidx.fragment.app.l0_2 toolbar, WebView webView) {
        // Local field count 0: no observable fields.
        super(obj, view, 0);
        this.loadingView = loadingView;
        this.toolbar = toolbar;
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
