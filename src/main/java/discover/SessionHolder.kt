/*
 * Keeps one shared session object holding a bucket row list and the user id read when it is
 * created. It also has a shared cache timestamp that starts at zero and a cache duration of ten
 * minutes, given in milliseconds.
 */
package discover

import app.data.local.UserDataManager
import app.discover.bucket.BucketRowList
import java.util.concurrent.TimeUnit

class SessionHolder {

    @JvmField
    var repository: BucketRowList? = null

    /** Oturumun başladığı anki userId */
    @JvmField
    var userId: String = UserDataManager.user!!.userId ?: ""

    companion object {
        @JvmField
        var cacheTimestamp: Long = 0

        /**
         * The instance is built when the companion loads, and at that point UserDataManager.user
         * must not be null, or the user id read fails.
         */
        @JvmField
        val instance: SessionHolder = SessionHolder()

        @JvmField
        val CACHE_DURATION_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)
    }
}
