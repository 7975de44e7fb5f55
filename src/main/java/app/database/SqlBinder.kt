/*
 * Binds nullable string parameters by index for SqlDriver statements.
 */
package app.database

interface SqlBinder {
    fun bindString(index: Int, value: String?)
}
