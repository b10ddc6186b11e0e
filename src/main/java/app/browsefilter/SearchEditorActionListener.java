/*
 * On the keyboard's "done" action (6), calls the search filter view's update callback with the
 * view itself and then collapses the view. It always returns false, so the TextView's default
 * action handling still runs.
 */
package app.browsefilter;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.app.tgtg.R;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFilterView searchView;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        SearchFilterView searchFilterView = this.searchView;
        Intrinsics.checkNotNullParameter(searchFilterView, "this$0");
        // Other actions and plain key events do nothing here.
        if (i == 6) {
            ((EditText) searchFilterView.findCachedView(R.id.searchText)).getText().toString();
            searchFilterView.getOnUpdate().invoke(searchFilterView);
            searchFilterView.setExpanded(false);
        }
        return false;
    }

    public SearchEditorActionListener(SearchFilterView searchFilterView) {
        this.searchView = searchFilterView;
    }
}
