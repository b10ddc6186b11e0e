package connection

import app.request.Address
import app.request.EventListener
import app.request.HttpUrl
import app.request.Route
import routing.RouteDatabase
import util.Util
import java.net.InetSocketAddress
import java.net.Proxy

/**
 * Selects the proxies to try, in order, when connecting to an address.
 */
class RouteSelector(
    private val address: Address,
    private val routeDatabase: RouteDatabase,
    private val call: Call,
    private val eventListener: EventListener
) {
    private var inetSocketAddresses: List<InetSocketAddress>
    private var proxies: List<Proxy> = listOf()
    private val postponedRoutes: MutableList<Route> = mutableListOf()
    private var nextProxyIndex = 0
    /**
     * Replaces the proxy list and restarts iteration from the first proxy.
     */
    private fun resetNextProxy(url: HttpUrl, proxy: Proxy?) {
        fun selectProxies(): List<Proxy> {
            // If the user specifies a proxy, try that and only that.
            if (proxy != null) return listOf(proxy)

            // If the URI lacks a host (as in "http://</"), don't call the ProxySelector.
            val uri = url.toUri()
            // With no host, the ProxySelector is never asked and only a direct connection is
            // tried.
            if (uri.host == null) return Util.immutableListOf(Proxy.NO_PROXY)

            // Otherwise use the ProxySelector's choices.
            val proxiesOrNull = address.proxySelector.select(uri)
            return when {
                // A null or empty answer from the selector falls back to a single direct
                // connection.
                proxiesOrNull.isNullOrEmpty() -> Util.immutableListOf(Proxy.NO_PROXY)
                else -> Util.toImmutableList(proxiesOrNull)
            }
        }

        proxies = selectProxies()
        nextProxyIndex = 0
    }

    /**
     * Proxies are chosen at construction, and resolved addresses start empty.
     */
    init {
        resetNextProxy(address.url,address.proxy)
        inetSocketAddresses=listOf()
    }

    /**
     * More routes remain while proxies are untried or postponed routes wait.
     */
    operator fun hasNext() =
        nextProxyIndex < proxies.size || postponedRoutes.isNotEmpty()

    class Selection(
        routes: ArrayList<Route>
    ) {
        val routes: List<Route> = routes
        private var nextRouteIndex = 0

        operator fun hasNext() = nextRouteIndex < routes.size
    }
}
