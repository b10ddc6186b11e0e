/*
 * Forwards IME editor actions from the search field to the search view's static handler, passing
 * the action id.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;

import com.app.tgtg.customview.DiscoverSearchView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final DiscoverSearchView searchView;

    public SearchEditorActionListener(DiscoverSearchView discoverSearchViewVal) {
        this.searchView = discoverSearchViewVal;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        DiscoverSearchView.handleEditorAction(this.searchView, actionId);
        // Returning false reports the action as not consumed, so the platform's default handling
        // for it still runs.
        return false;
    }
}
