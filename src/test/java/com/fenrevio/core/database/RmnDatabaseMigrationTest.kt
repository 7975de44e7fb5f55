/*
 * Builds a database with the current schema through DatabaseModule and stores one recently viewed
 * merchant. It then rewrites the file's version, and may add a table, so the next provideDatabase
 * opens what looks like an older database. Opened from version 10, the database reaches version
 * 11, keeps the merchant and loses the extra table. Opened from version 5, it is empty. All Room
 * calls go through one single-thread executor.
 */
package com.fenrevio.core.database

import android.database.sqlite.SQLiteDatabase
import com.fenrevio.core.database.entity.RecentlyViewedMerchant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executors

/** Opening an older database through DatabaseModule: migrated from version 10, recreated from 5. */
@RunWith(RobolectricTestRunner::class)
class RmnDatabaseMigrationTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * olderDatabase edits this file with plain SQLite, so DatabaseModule is expected to keep the
     * database under this name.
     */
    private val file = context.getDatabasePath("rmn.db")
    private val worker = Executors.newSingleThreadExecutor()

    /** Room refuses the main thread; the calls run on a worker, as the app's do. */
    private fun <T> onWorker(block: () -> T): T = worker.submit(block).get()

    private fun merchantTitles(db: RmnDatabase) =
        onWorker { db.recentlyViewedMerchantDao().loadRecentlyViewedMerchantsDesc().map { it.title } }

    /** Writes a merchant through the current schema, then turns the file into one of an older version. */
    private fun olderDatabase(version: Int, extraSql: String?) {
        val db = DatabaseModule.provideDatabase(context)
        onWorker { db.recentlyViewedMerchantDao().addRecentlyViewedMerchant(RecentlyViewedMerchant("m-1", "Target", "logo", null)) }
        // Room's connection is closed before the raw open changes the file.
        db.close()
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            extraSql?.let(it::execSQL)
            // This writes SQLite's user_version, which Room compares with its schema version on
            // the next open.
            it.version = version
        }
    }

    private fun tableExists(db: RmnDatabase, table: String) = onWorker {
        // count == 1 means the table is listed in sqlite_master; the name is bound as an argument,
        // not written into the SQL.
        db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE name = ?", arrayOf(table)).use { it.count == 1 }
    }

    @Test
    fun version10MigratesKeepingTheRecentlyViewedStores() {
        olderDatabase(10, "CREATE TABLE PersistentRmnMerchant (uuid TEXT NOT NULL, title TEXT NOT NULL, logoUrl TEXT NOT NULL, dynamicLogoUrl TEXT, dealAlertEnabled INTEGER, timeStamp INTEGER NOT NULL, PRIMARY KEY(uuid))")
        val db = DatabaseModule.provideDatabase(context)
        assertEquals(listOf("Target"), merchantTitles(db))
        assertEquals(false, tableExists(db, "PersistentRmnMerchant"))
        assertEquals(11, onWorker { db.openHelper.readableDatabase.version })
        db.close()
    }

    @Test
    fun version5IsRecreatedEmpty() {
        olderDatabase(5, null)
        val db = DatabaseModule.provideDatabase(context)
        assertEquals(emptyList<String>(), merchantTitles(db))
        db.close()
    }
}
