package app.database

import java.io.Closeable

interface SqlDriver : Closeable {

    interface SchemaCallbacks {
        val version: Int
        fun onCreate(driver: SqlDriver)
        /**
         * Upgrades the schema from oldVersion to newVersion; migrateWithCallbacks may call this
         * several times in steps.
         */
        fun onMigrate(driver: SqlDriver, oldVersion: Int, newVersion: Int)
    }

    fun newTransaction(): fg.e_2.b_2
    fun currentTransaction(): fg.e_2.b_2?
    fun executeQuery(identifier: Int?,
                     sql: String,
                     parameters: Int,
                     binders: (Function1<SqlBinder, Unit>)? = null): SqlCursor
    fun execute(identifier: Int?, sql: String, parameters: Int, binders: (Function1<SqlBinder, Unit>)? = null)
}
