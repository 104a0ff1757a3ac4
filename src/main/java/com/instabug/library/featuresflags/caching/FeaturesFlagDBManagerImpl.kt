/*
 * Stores feature flags as key/value rows in the features_flags table through an optional
 * IBGDbManager. When that manager is null, writes and deletes are skipped and loads return an
 * empty list. Inserting first loads the stored flags, deletes the stored rows whose keys match
 * incoming flags, and then writes all new flags in one multi-row INSERT. Loading caps the row
 * count at a fraction of the configured storeLimit. Trimming keeps only the rows with the highest
 * ids.
 */
package com.instabug.library.featuresflags.caching

import com.instabug.library.diagnostics.IBGDiagnostics
import com.instabug.library.featuresflags.di.FeaturesFlagServiceLocator
import com.instabug.library.featuresflags.model.IBGFeatureFlag
import com.instabug.library.internal.storage.cache.dbv2.IBGCursor
import com.instabug.library.internal.storage.cache.dbv2.IBGDbManager
import com.instabug.library.internal.storage.cache.dbv2.IBGWhereArg
import com.instabug.library.util.extenstions.logFailure
import kotlin.math.roundToInt

/**
 * A Feature Flag DB Manager
 * var dbManager , It is injectable, in case null it will do nothing instead of crashing
 */
internal class FeaturesFlagDBManagerImpl(private val dbManager: IBGDbManager?) : FeatureFlagsDBManager {

    /**
     * Flattens the flags into alternating key and value strings, in the same order as the (?, ?)
     * groups of buildInsertQuery; for example, flags A=1 and B=2 give [A, 1, B, 2].
     */
    private fun toSqlArgs(flags: Array<out IBGFeatureFlag>): Array<String?> {
        return flags.flatMap { listOf(it.key, it.value) }.toTypedArray()
    }

    /**
     * For three flags this produces Values (?, ?), (?, ?), (?, ?), which needs exactly the six
     * arguments that toSqlArgs returns.
     */
    private fun buildInsertQuery(flags: Array<out IBGFeatureFlag>): String {
        // one (?, ?) placeholder group per flag, separated by commas
        val values = flags.joinToString(", ") { "(?, ?)" }
        return """
        INSERT INTO features_flags
        (features_flags_key,features_flags_value)
        Values $values
        """.trimIndent()
    }

    override fun insertFlags(vararg ibgFeatureFlags: IBGFeatureFlag) {
        dbManager?.let {
            // Wraps the load, delete and insert together, so any exception is logged by logFailure
            // and is not rethrown to the caller.
            val result = runCatching {
                // check For Duplications, need to call Load All Flags
                // then if there is Intersections with new flags , Delete Existing one

                // 1.0F loads flags up to the whole store limit
                val existingFeatureFlags = loadFlags(1.0F)

                // Removing the stored rows with matching keys first means the inserted row becomes
                // the only row for that key, so the new value replaces the old one.
                deleteOverlappingFlags(existingFeatureFlags, ibgFeatureFlags.toList())

                val query = buildInsertQuery(ibgFeatureFlags)
                val args = toSqlArgs(ibgFeatureFlags)
                // The args array has twice as many entries as there are flags, one key and one
                // value per placeholder group.
                it.execSQL(query, args)
            }
            result.logFailure(
                "Inserting features flags to DataBase failed. ",
                tag = "IBG-Core"
            )
        }
    }

    override fun deleteAll() {
        // A null where clause and null args remove every row of the table.
        dbManager?.delete("features_flags", null, null)
    }

    /**
     * Returns the number of rows deleted as reported by delete, or 0 when dbManager is null or the
     * delete throws.
     */
    override fun trimToLimit(dataLimit: Int): Int {
        val result = runCatching {
            // The first arg binds to LIMIT and the second to OFFSET; in SQLite, LIMIT -1 means no
            // limit. For example, with ids 1 to 250 and a dataLimit of 200, the subquery skips ids
            // 250 down to 51 and selects ids 50 down to 1, so 50 rows are deleted.
            val whereArgs: List<IBGWhereArg> = listOf(
                IBGWhereArg("-1", true),
                IBGWhereArg(dataLimit.toString(), true)
            )

            // keeps the newest dataLimit rows and deletes the rest

            val whereClause =
                """
                features_flags_id IN (SELECT features_flags_id 
                FROM features_flags
                ORDER BY features_flags_id DESC LIMIT ? OFFSET ?)
                """.trimIndent()

            dbManager?.delete("features_flags", whereClause, whereArgs)
                ?: 0
        }
        result.logFailure("Delete features flags from DataBase when reached limit failed", tag = "IBG-Core")
        return result.getOrDefault(0)
    }

    /**
     * Compares keys only, so a new flag with a stored key but a different value still causes the
     * stored row to be deleted.
     */
    private fun deleteOverlappingFlags(
        existingFeatureFlags: List<IBGFeatureFlag>,
        newFlags: List<IBGFeatureFlag>
    ) {
        if (existingFeatureFlags.isNotEmpty()) {
            // Keeps the new flags whose key already appears among the stored flags, scanning the
            // stored list once for each new flag.
            val leftFlags = newFlags.distinct().filter { newFlag ->
                existingFeatureFlags.any { it.key == newFlag.key }
            }

            if (leftFlags.isNotEmpty()) {
                val leftFlagsKeys = leftFlags.map { it.key }
                deleteByKeys(leftFlagsKeys)
            }
        }
    }

    /**
     * Issues one DELETE per distinct key and does nothing for an empty list or a null dbManager.
     * Exceptions are not caught here; when this runs from insertFlags, its runCatching catches
     * them.
     */
    override fun deleteByKeys(featureFlagKeys: List<String>) {
        featureFlagKeys.distinct().forEach { key ->
            dbManager?.delete(
                "features_flags",
                "features_flags_key = ?",
                listOf(IBGWhereArg(key, false))
            )
        }
    }

    /**
     * Scales storeLimit by limitPercent and rounds to the nearest integer, then passes the result
     * as the last query argument, the row limit. For example, a storeLimit of 200 and 0.25 give
     * 50. The query has no order clause.
     */
    override fun loadFlags(limitPercent: Float): List<IBGFeatureFlag> {
        val result = mutableListOf<IBGFeatureFlag>()
        var cursor: IBGCursor? = null
        // calculate the percentage of flags to be fetched
        val featureFlagsConfigsProvider =
            FeaturesFlagServiceLocator.getFeaturesFlagsConfigsProvider()

        // get the limit percentage of cache size
        val cacheSize = featureFlagsConfigsProvider.storeLimit
        val percentage = (limitPercent * cacheSize).roundToInt().toString()

        try {
            cursor = dbManager?.query(
                "features_flags",
                null,
                null,
                null,
                null,
                null,
                null,
                percentage
            )

            // moveToFirst returns false on an empty table, which leaves the result empty.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val key =
                        cursor.getString(cursor.getColumnIndexOrThrow("features_flags_key"))

                    val value =
                        cursor.getString(cursor.getColumnIndexOrThrow("features_flags_value"))

                    result.add(IBGFeatureFlag(key, value))
                } while (cursor.moveToNext())
            }
        } catch (e: Exception) {
            // An exception is reported as non-fatal, and any flags read before it stay in the
            // returned list.
            IBGDiagnostics.reportNonFatalAndLog(
                e,
                "Error while getting Features flags from DB:  ${e.message}", "IBG-Core"
            )
        } finally {
            // Runs on both the success path and the failure path, so the cursor is always
            // released.
            cursor?.close()
        }
        return result
    }
}
