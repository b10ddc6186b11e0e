/*
 * Injects dependencies into a FilterListView; HiltFilterListView's constructors call it.
 */
package app.browsefilter;

import com.app.tgtg.activities.main.fragments.browse.ui.filter.FilterListView;

public interface FilterListViewInjector {
    void inject(FilterListView filterListView);
}
