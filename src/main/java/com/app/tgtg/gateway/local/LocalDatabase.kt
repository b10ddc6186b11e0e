/*
 * Holds the app's Room database and the implementation that Room builds for it. getInstance
 * creates one shared database on first use. The DAO accessors of the implementation share that
 * database. createOpenHelper provides the schema: a new file gets the four tables and the identity
 * hash, and every open connects Room's invalidation tracker to the same tables. clearAllTables
 * empties those tables and then compacts the file.
 */
package com.app.tgtg.gateway.local

import android.content.Context
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.data.local.BiodataDaoImpl
import app.data.local.DataGateway
import app.data.local.Handler2
import app.data.local.ImpressionDao
import app.data.local.ImpressionDaoImpl
import app.data.local.OrderDao
import app.data.local.OrderDaoImpl
import app.data.local.PaymentDao_Impl

/**
 * The app's local SQLite database: orders, item impressions, payments being polled and the
 * biodata secrets. One instance per process.
 */
abstract class LocalDatabase : RoomDatabase() {
    abstract fun orderDao(): OrderDao

    abstract fun impressionDao(): ImpressionDao

    abstract fun paymentDao(): Handler2

    abstract fun dataGateway(): DataGateway

    companion object {
        private const val DATABASE_NAME = "local_database"

        /**
         * Volatile, so a thread that skips the lock still sees an instance another thread has
         * fully built.
         */
        @Volatile
        private var instance: LocalDatabase? = null

        /**
         * The first null check avoids locking once the database exists. The second check, inside
         * the lock, stops two threads that both saw null from each building a database.
         */
        fun getInstance(context: Context): LocalDatabase =
            instance ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an activity. On a
                // version change with no migration, Room drops and recreates every table, so all
                // stored rows are lost.
                instance ?: Room.databaseBuilder(context.applicationContext, LocalDatabase::class.java, DATABASE_NAME)
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { instance = it }
            }
    }
}

/**
 * The hand-written counterpart of Room's generated implementation; Room.databaseBuilder looks it
 * up by this name. The tables are the ones the DAO implementations read and write.
 */
class LocalDatabase_Impl : LocalDatabase() {
    /**
     * Each DAO is created on its first request, and every later call gets that same instance.
     */
    private val orderDao: OrderDao by lazy { OrderDaoImpl(this) }
    private val impressionDao: ImpressionDao by lazy { ImpressionDaoImpl(this) }
    private val paymentDao: Handler2 by lazy { PaymentDao_Impl(this) }
    private val dataGateway: DataGateway by lazy { BiodataDaoImpl(this) }

    override fun orderDao(): OrderDao = orderDao

    override fun impressionDao(): ImpressionDao = impressionDao

    override fun paymentDao(): Handler2 = paymentDao

    override fun dataGateway(): DataGateway = dataGateway

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // The same hash is given as both the identity hash and the legacy hash. RoomOpenHelper
        // compares it with the hash stored in the master table on each open.
        val callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(VERSION) {
            override fun createAllTables(db: SupportSQLiteDatabase) {
                // The master table and its hash row are written after the data tables. A later
                // open then finds a matching hash and does not treat the file as foreign.
                CREATE_TABLES.forEach { db.execSQL(it) }
                db.execSQL(RoomMasterTable.CREATE_QUERY)
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
            }

            override fun dropAllTables(db: SupportSQLiteDatabase) {
                // Used for destructive migration: every table in TABLES is dropped, then the
                // registered callbacks are told.
                TABLES.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
                mCallbacks?.forEach { it.onDestructiveMigration(db) }
            }

            override fun onCreate(db: SupportSQLiteDatabase) {
                mCallbacks?.forEach { it.onCreate(db) }
            }

            override fun onOpen(db: SupportSQLiteDatabase) {
                // The invalidation tracker needs the open connection before observed queries can
                // be notified of table changes.
                mDatabase = db
                internalInitInvalidationTracker(db)
                mCallbacks?.forEach { it.onOpen(db) }
            }

            // Reports every schema as valid without inspecting its columns.
            override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult =
                RoomOpenHelper.ValidationResult(true, null)
        }, IDENTITY_HASH, IDENTITY_HASH)
        val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        // The factory comes from the builder's configuration and opens the file named in config,
        // which is DATABASE_NAME.
        return config.sqliteOpenHelperFactory.create(configuration)
    }

    /**
     * Only tables named here produce change notifications for observers.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, *TABLES)

    override fun clearAllTables() {
        // Throws when called on the main thread, because the deletes below block.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // One transaction, so all four tables are emptied together or not at all.
            beginTransaction()
            TABLES.forEach { db.execSQL("DELETE FROM `$it`") }
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // The checkpoint moves the write-ahead log into the main file first. VACUUM cannot run
            // inside a transaction, so it is skipped while a caller's transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    private companion object {
        const val VERSION = 1
        const val IDENTITY_HASH = "a1c3e5f7b9d1e3f5a7c9b1d3e5f7a9c1"

        /**
         * Used for dropping, deleting and change tracking, so it must name every table created
         * below.
         */
        val TABLES = arrayOf("orders", "impressions", "paymentdata", "biodata")

        /**
         * Each column list must match the fields the DAOs bind and read. Orders are keyed by
         * receiptId, payments by paymentId, biodata by id, and impressions by an autoincrementing
         * id.
         */
        val CREATE_TABLES = listOf(
            "CREATE TABLE IF NOT EXISTS `orders` (`cancelUntil` TEXT, `confirmationEmail` TEXT, `foodHandlingInstruction` TEXT, `buffetHandlingInstruction` TEXT, `canUserSupplyPackaging` INTEGER NOT NULL, `packagingOption` TEXT, `isRated` INTEGER NOT NULL, `canBeRated` INTEGER NOT NULL, `itemCollectionInfo` TEXT, `itemId` TEXT, `itemName` TEXT, `storeTimeZone` TEXT, `salesTaxes` TEXT NOT NULL, `quantity` INTEGER, `overallRating` INTEGER, `receiptId` TEXT NOT NULL, `state` TEXT, `storeBranch` TEXT, `storeId` TEXT, `storeName` TEXT, `timeOfPurchase` TEXT, `wouldBuyAgain` INTEGER, `isBuffet` INTEGER NOT NULL, `canShowBestBeforeExplainer` INTEGER NOT NULL, `showSalesTaxes` INTEGER NOT NULL, `orderType` TEXT, `pickupWindowChanged` INTEGER NOT NULL, `needsSync` INTEGER, `hasCollectionTimeChanged` INTEGER NOT NULL, `hasCollectionStateChanged` INTEGER NOT NULL, `cover_currentUrl` TEXT, `cover_pictureId` TEXT, `logo_currentUrl` TEXT, `logo_pictureId` TEXT, `pickup_intervalStart` TEXT, `pickup_intervalEnd` TEXT, `information` TEXT, `streetAddress` TEXT, `city` TEXT, `county` TEXT, `postalCode` TEXT, `stateOrProvince` TEXT, `isoCode` TEXT, `countryName` TEXT, `latitude` REAL, `longitude` REAL, `currency` TEXT, `decimals` INTEGER, `minorUnits` INTEGER, `excl_tax_currency` TEXT, `excl_tax_decimals` INTEGER, `excl_tax_minorUnits` INTEGER, `incl_tax_currency` TEXT, `incl_tax_decimals` INTEGER, `incl_tax_minorUnits` INTEGER, `total_tax_currency` TEXT, `total_tax_decimals` INTEGER, `total_tax_minorUnits` INTEGER, `redeem_intervalStart` TEXT, `redeem_intervalEnd` TEXT, `store_logo_currentUrl` TEXT, `store_logo_pictureId` TEXT, `user_address_name` TEXT, `user_address_email` TEXT, `user_address_phoneCountryCode` TEXT, `user_address_phone` TEXT, `user_address_address1` TEXT, `user_address_address2` TEXT, `user_address_city` TEXT, `user_address_state` TEXT, `user_address_postalCode` TEXT, `user_address_country` TEXT, `user_address_streetName` TEXT, `user_address_houseNumber` TEXT, `user_address_houseNumberAddition` TEXT, PRIMARY KEY(`receiptId`))",
            "CREATE TABLE IF NOT EXISTS `impressions` (`sessionId` TEXT, `timeStampUtc` TEXT, `timeStampLocal` TEXT, `itemId` TEXT, `contextType` TEXT, `itemStock` INTEGER NOT NULL, `discoverBucketId` TEXT, `itemPositionHorizontal` INTEGER, `itemPositionVertical` INTEGER, `coverPictureId` TEXT, `logoPictureId` TEXT, `deeplinkId` TEXT, `platform` TEXT, `version` TEXT, `storeName` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `paymentdata` (`paymentId` TEXT NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`paymentId`))",
            "CREATE TABLE IF NOT EXISTS `biodata` (`id` TEXT NOT NULL, `secret` TEXT NOT NULL, PRIMARY KEY(`id`))"
        )
    }
}
