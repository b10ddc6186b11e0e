package app.discover3

/** The fragment component's injection of [DiscoverFragment]. */
interface DiscoverInjector {
    fun injectDiscover(fragment: DiscoverFragment)
}
