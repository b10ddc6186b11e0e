package app.browse.fetch

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import kotlinx.coroutines.CoroutineScope

/** The launch block the list's scroll listener starts for [page]: [fetchListItems] with [fallbackRadius] km. */
@Suppress("FunctionName")
fun FetchListItemsCoroutine(
    page: Int,
    viewModel: BrowseViewModel,
    fallbackRadius: Double
): suspend CoroutineScope.() -> Unit = { fetchListItems(this, page, viewModel, fallbackRadius) }
