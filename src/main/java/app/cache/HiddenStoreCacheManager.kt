package app.cache

/** When the hidden stores were last fetched (ms); 0 marks the cached list as stale. */
object HiddenStoreCacheManager {
    @JvmStatic
    var cacheTimeStamp: Long = 0L
}
