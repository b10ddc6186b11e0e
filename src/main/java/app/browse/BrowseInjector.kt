package app.browse

/** The fragment component's injection of [BrowseFragment]. */
interface BrowseInjector {
    fun injectBrowse(fragment: BrowseFragment)
}
