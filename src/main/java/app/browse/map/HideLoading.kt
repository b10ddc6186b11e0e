package app.browse.map

/** Sets the view model's loading state to false. */
class HideLoading(private val browseMap: BrowseMap) : () -> Any? {
    override fun invoke(): Any? {
        // Same effect as HideProgress: the loading flag is set to false.
        browseMap.viewModel.loading.postValue(false)
        return Unit
    }
}
