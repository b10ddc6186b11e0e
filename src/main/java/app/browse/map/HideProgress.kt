package app.browse.map

/** Sets the view model's loading state to false. */
class HideProgress(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        // Same effect as HideLoading: the loading flag is set to false.
        browseMap.viewModel.loading.postValue(false)
        return Unit
    }
}
