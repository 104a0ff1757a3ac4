package com.app.dream11.react

import com.app.dream11.dream11.DreamApplication
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.shell.MainReactPackage
import o.AppReactNativeHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scripts' storage and database modules, as the app's React host makes them and native code calls them. */
@RunWith(RobolectricTestRunner::class)
class ReactStorageModulesTest {

    private fun module(name: String): NativeModule {
        val app = RuntimeEnvironment.getApplication() as DreamApplication
        val context = ReactApplicationContext(app)
        return (app.reactNativeHost as AppReactNativeHost).packages.filter { it !is MainReactPackage }
            .flatMap { it.createNativeModules(context) }.first { it.name == name }
    }

    @Test
    fun valuesKeepTheirTypeAndDefaultsStandForMissingOrUnreadableOnes() {
        val storage = module("D11StorageJSIModule") as D11ReactStorageJSIModuleImpl
        storage.setValue("big", "number", "3000000000")
        storage.setValue("small", "number", "42")
        storage.setValue("flag", "boolean", "true")
        storage.setValue("name", "string", "abc")
        storage.setValue("bad", "number", "x")
        assertEquals("3000000000", storage.getValue("big", "number", "0"))
        assertEquals("42", storage.getValue("small", "number", "0"))
        assertEquals(true, storage.getValue("flag", "boolean", "false"))
        assertEquals("abc", storage.getValue("name", "string", ""))
        assertEquals("7", storage.getValue("bad", "number", "7"))
        storage.removeKey("name")
        assertEquals("none", storage.getValue("name", "string", "none"))
    }

    @Test
    fun devModeKeepsTypedValuesAndHandsBackDefaultsForWhatItCantRead() {
        val devMode = module("D11DevModeJSIModule") as D11ReactDevModeJSIModuleImpl
        devMode.setValue("count", "number", "3")
        devMode.setValue("half", "number", "1.5")
        devMode.setValue("on", "boolean", "true")
        assertEquals("3", devMode.getValue("count", "number", "0"))
        assertEquals("9", devMode.getValue("half", "number", "9"))
        assertEquals("x", devMode.getValue("count", "number", "x"))
        assertEquals(true, devMode.getValue("on", "boolean", "false"))
        devMode.removeKey(arrayListOf("on", "count"))
        assertEquals(false, devMode.getValue("on", "boolean", "false"))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun aBatchOfQueriesAnswersEachStatementsRowsAndAFailingBatchWritesNothing() {
        val db = module("SQLiteDBModule") as SQLiteDBModuleImpl
        assertEquals(true, db.openDB("scripts.db"))
        db.executeDBQuerySync(arrayListOf("CREATE TABLE t (id INTEGER, name TEXT)"))
        val result = db.executeDBQuerySync(arrayListOf("INSERT INTO t VALUES (1, 'a')", "SELECT id, name FROM t"))
        val response = result["response"] as List<Map<String, Any?>>
        assertEquals(listOf(emptyList<Any>(), listOf(mapOf("id" to 1L, "name" to "a"))), response.map { it["rows"] })

        assertTrue(db.executeDBQuerySync(arrayListOf("INSERT INTO t VALUES (2, 'b')", "SELECT nothing FROM missing")).isEmpty())
        val rows = (db.executeDBQuerySync(arrayListOf("SELECT count(*) AS n FROM t"))["response"] as List<Map<String, Any?>>)[0]["rows"]
        assertEquals(listOf(mapOf("n" to 1L)), rows)
        assertEquals(true, db.closeDB())
        assertEquals(true, db.deleteDB("scripts.db"))
        assertTrue(RuntimeEnvironment.getApplication().databaseList().none { it == "scripts.db" })
    }
}
