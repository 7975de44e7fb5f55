package app.database

/**
 * Action to run once the schema has been migrated to [version] + 1.
 */
class MigrationCallback(val version: Int, val action: () -> Unit)
