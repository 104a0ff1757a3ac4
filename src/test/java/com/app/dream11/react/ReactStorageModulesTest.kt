/*
 * Builds native modules as the app's React host does, from every package but MainReactPackage on a
 * fresh context, and calls them directly. Two modules keep typed key-value pairs and hand back the
 * caller's default when nothing can be read. The SQLite module runs batches of statements and
 * answers each statement's rows under its index. A table written through it is what a feature
 * compute registered with the ML edge module reads. The SQLite helper is held once per process, so
 * each test's @After clears it.
 */
package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import app.MlEdgeProcessor
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.PromiseImpl
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import o.SqliteDbHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scripts' storage and database modules, as the app's React host makes them and native code calls them. */
@RunWith(RobolectricTestRunner::class)
class ReactStorageModulesTest {

    /**
     * Each call makes a new context and new modules, so two calls in one test give separate
     * instances. first throws if no module has the name.
     */
    private fun module(name: String): NativeModule {
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val context = ReactApplicationContext(app)
        return (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }
            .flatMap { it.createNativeModules(context) }.first { it.name == name }
    }

    @Test
    fun valuesKeepTheirTypeAndDefaultsStandForMissingOrUnreadableOnes() {
        val storage = module("D11StorageJSIModule") as D11ReactStorageJSIModuleImpl
        // 3000000000 is above Int.MAX_VALUE, yet it comes back as the same string.
        storage.setValue("big", "number", "3000000000")
        storage.setValue("small", "number", "42")
        storage.setValue("flag", "boolean", "true")
        storage.setValue("name", "string", "abc")
        // "x" is stored as a number; reading it gives the caller's default "7".
        storage.setValue("bad", "number", "x")
        assertEquals("3000000000", storage.getValue("big", "number", "0"))
        assertEquals("42", storage.getValue("small", "number", "0"))
        // A boolean comes back as a Boolean, not the string "true".
        assertEquals(true, storage.getValue("flag", "boolean", "false"))
        assertEquals("abc", storage.getValue("name", "string", ""))
        assertEquals("7", storage.getValue("bad", "number", "7"))
        storage.removeKey("name")
        // After removeKey the default is returned.
        assertEquals("none", storage.getValue("name", "string", "none"))
    }

    @Test
    fun aNumberBelowTheIntRangeIsKept() {
        val storage = module("D11StorageJSIModule") as D11ReactStorageJSIModuleImpl
        // -3000000000 is below Int.MIN_VALUE and still comes back unchanged.
        storage.setValue("low", "number", "-3000000000")
        assertEquals("-3000000000", storage.getValue("low", "number", "0"))
    }

    @Test
    fun devModeKeepsTypedValuesAndHandsBackDefaultsForWhatItCantRead() {
        val devMode = module("D11DevModeJSIModule") as D11ReactDevModeJSIModuleImpl
        devMode.setValue("count", "number", "3")
        devMode.setValue("half", "number", "1.5")
        devMode.setValue("on", "boolean", "true")
        assertEquals("3", devMode.getValue("count", "number", "0"))
        // "1.5" was stored as a number but is not read back; the default "9" is returned.
        assertEquals("9", devMode.getValue("half", "number", "9"))
        // The same key that gave "3" with default "0" gives "x" when the default is "x".
        assertEquals("x", devMode.getValue("count", "number", "x"))
        assertEquals(true, devMode.getValue("on", "boolean", "false"))
        // Removes several keys in one call; "on" then falls back to false.
        devMode.removeKey(arrayListOf("on", "count"))
        assertEquals(false, devMode.getValue("on", "boolean", "false"))
    }

    @After
    fun forgetTheDatabase() {
        // The app's database helper is one a process; each test's application gets its own.
        SqliteDbHelper.setSqliteDBHelper(null)
    }

    @Test
    fun aBatchOfQueriesAnswersEachStatementsRowsUnderItsPlaceAndAFailingOneAnswersNothing() {
        val db = module("SQLiteDBModule") as SQLiteDBModuleImpl
        assertEquals(true, db.openDB("scripts.db"))
        db.executeDBQuerySync(arrayListOf("CREATE TABLE t (id INTEGER, name TEXT)"))
        // The response holds one map per statement, keyed by its index as a string. The INSERT at
        // 0 answers an empty list; the SELECT at 1 answers row maps, with INTEGER columns as Long.
        val result = db.executeDBQuerySync(arrayListOf("INSERT INTO t VALUES (1, 'a')", "SELECT id, name FROM t"))
        assertEquals(listOf(mapOf("0" to emptyList<Any>()), mapOf("1" to listOf(mapOf("id" to 1L, "name" to "a")))), result["response"])

        // A failing statement leaves the whole result map empty.
        assertTrue(db.executeDBQuerySync(arrayListOf("SELECT nothing FROM missing")).isEmpty())
        assertEquals(true, db.closeDB())
        assertEquals(true, db.deleteDB("scripts.db"))
        // deleteDB removes the file itself; the application no longer lists it.
        assertTrue(RuntimeEnvironment.getApplication().databaseList().none { it == "scripts.db" })
    }

    @Test
    fun aTableTheScriptsWriteIsWhatFeatureComputeReads() {
        val db = module("SQLiteDBModule") as SQLiteDBModuleImpl
        db.openDB("events.db")
        // Two rows are inserted out of order (2.0, then 0.5); the query below sorts them.
        db.executeDBQuerySync(arrayListOf("CREATE TABLE events (score REAL)", "INSERT INTO events VALUES (2.0), (0.5)"))
        // tt_id "tt_events" ties this input to the temp table entry whose id is tt_events and
        // whose name is events.
        val input = JavaOnlyMap.of("name", "scores", "queries", JavaOnlyArray.of("SELECT score FROM events ORDER BY score"),
            "shape", JavaOnlyArray.of(1, 2), "dataType", 1, "tt_id", JavaOnlyArray.of("tt_events"))
        val output = JavaOnlyMap.of("name", "out", "shape", JavaOnlyArray.of(1), "dataType", 1,
            "postProcessing", JavaOnlyMap.of("tt_id", JavaOnlyArray(), "queries", JavaOnlyArray()))
        val featureCompute = JavaOnlyMap.of("inputs", JavaOnlyArray.of(input),
            "tempTables", JavaOnlyArray.of(JavaOnlyMap.of("name", "events", "id", "tt_events", "query", "")), "outputs", JavaOnlyArray.of(output))
        // Either callback stores its first argument, so true means the map was registered.
        var registered: Any? = null
        (module("D11MLEdgeModule") as D11MLEdgeModuleImpl).initFeatureComputeMap("model", featureCompute,
            PromiseImpl({ registered = it[0] }, { registered = it[0] }))
        assertEquals(true, registered)

        val matrix = MlEdgeProcessor.runFeatureCompute("model")
        // One row per query result, in query order: 0.5, then 2.0.
        assertEquals(listOf(listOf(0.5), listOf(2.0)), matrix["scores"]!!.matrix)
    }
}
