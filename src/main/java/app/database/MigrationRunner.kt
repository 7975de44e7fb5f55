package app.database

/**
 * SchemaCallbacks wrapper for running any migrations necessary after updates
 */
fun SqlDriver.SchemaCallbacks.migrateWithCallbacks(driver: SqlDriver, oldVersion: Int, newVersion: Int, vararg callbacks: MigrationCallback) {
    var currentVersion = oldVersion
    // Runs callbacks where oldVersion <= version < newVersion, in ascending order. For example, 1→5
    // with a callback at 2: migrate 1→3, run the action, then 3→5.
    callbacks
        .filter { oldVersion <= it.version && newVersion > it.version }
        .sortedBy { it.version }
        .forEach {
            onMigrate(driver, currentVersion, it.version + 1)
            it.action()
            currentVersion = it.version + 1
        }
    if (currentVersion < newVersion) {
        onMigrate(driver, currentVersion, newVersion)
    }
}
