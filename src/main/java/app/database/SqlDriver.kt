/*
 * Abstracts a SQL database. Statements run with optional parameter binders, and queries return
 * cursors. SchemaCallbacks create or migrate a schema through the same driver.
 */
package app.database

import com.squareup.sqldelight.Transacter
import java.io.Closeable

interface SqlDriver : Closeable {

    interface SchemaCallbacks {
        val version: Int
        fun onCreate(driver: SqlDriver)
        fun onMigrate(driver: SqlDriver, oldVersion: Int, newVersion: Int)
    }

    fun newTransaction(): Transacter.Transaction
    fun currentTransaction(): Transacter.Transaction?
    fun executeQuery(identifier: Int?,
                     sql: String,
                     parameters: Int,
                     binders: (Function1<SqlBinder, Unit>)? = null): SqlCursor
    /**
     * execute is the counterpart of executeQuery for statements that return no cursor. When
     * binders is given, it fills the declared parameters through a SqlBinder.
     */
    fun execute(identifier: Int?, sql: String, parameters: Int, binders: (Function1<SqlBinder, Unit>)? = null)
}
