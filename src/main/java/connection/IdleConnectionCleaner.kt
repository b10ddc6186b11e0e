package connection

import concurrent.Task
import util.Util

class IdleConnectionCleaner(
    private val pool: ConnectionPool,
    name: String,
) : Task(name, true) {

    /**
     * Returns the nanoseconds to wait before the next run, 0 to run again at once, or -1 when the
     * pool holds no connections at all.
     */
    override fun runOnce(): Long {
        val nanoTime = System.nanoTime()
        var idleConnectionCount = 0
        // Starting at Long.MIN_VALUE makes the first idle connection always the eviction
        // candidate.
        var longestIdleDurationNs = Long.MIN_VALUE
        var realConnection: RealConnection? = null
        var inUseConnectionCount = 0

        // Count in-use and idle connections and find the one that has been idle the longest.
        for (connection in pool.getConnections()) {
            synchronized(connection) {
                val allocatedStreamCount = pool.pruneAndGetAllocationCount(connection, nanoTime)
                if (allocatedStreamCount > 0) {
                    inUseConnectionCount++
                } else {
                    idleConnectionCount++
                    val idleDurationNs = nanoTime - connection.idleAtNs
                    if (idleDurationNs > longestIdleDurationNs) {
                        realConnection = connection
                        longestIdleDurationNs = idleDurationNs
                    }
                }
            }
        }

        val keepAliveDurationNs = pool.keepAliveDurationNs
        // Nothing to evict yet. For example, with a keep-alive of 300 s and a longest idle time of
        // 120 s, this returns 180 s.
        if (longestIdleDurationNs < keepAliveDurationNs && idleConnectionCount <= pool.maxIdleConnections) {
            return if (idleConnectionCount > 0) {
                keepAliveDurationNs - longestIdleDurationNs
            } else if (inUseConnectionCount > 0) {
                keepAliveDurationNs
            } else {
                -1
            }
        }

        // The longest idle connection outlived the keep-alive duration or there are too many idle connections: evict it.
        val connection = realConnection!!
        synchronized(connection) {
            if (connection.calls.isNotEmpty()) return 0L // A connection is no longer idle.
            // If idleAtNs moved since the scan, the connection was used and released again, so
            // skip it and rescan.
            if (connection.idleAtNs + longestIdleDurationNs != nanoTime) return 0L // A connection is no longer idle.
            connection.noNewExchanges = true
            pool.getConnections().remove(connection)
        }
        // The socket is closed after the lock is released and the connection is out of the pool.
        Util.closeQuietly(connection.socket!!)

        // Pool is empty, trigger the cleanup queue.
        if (pool.getConnections().isEmpty()) {
            pool.getCleanupQueue().trigger()
        }
        return 0
    }
}
