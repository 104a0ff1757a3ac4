package com.instabug.crash.settings

/** The crash preferences' keys of the crash products, each with the value read when nothing is stored. */
object CrashPrefProperties {
    /** When the system's exit records were last migrated into incidents (0 before the first). */
    @JvmStatic
    fun lastMigrationTimePref(): Pair<String, Long> = "crashes_last_migration_time" to 0L
}
