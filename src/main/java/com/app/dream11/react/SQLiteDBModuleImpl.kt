/*
 * Gives JavaScript access to a SQLite store. A blocking call installs a native JSI binding, and
 * openDB binds a helper for a named database. Query batches then run either on the caller's thread
 * or on one background thread that settles a promise. openDB must succeed before close, delete and
 * the query methods, since they all use the helper it sets. Failures are reported and turned into
 * false, an empty map or a rejected promise.
 */
package com.app.dream11.react

import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.module.annotations.ReactModule
import java.util.concurrent.Executors
import o.SqliteDbHelper as SQLiteDBHelper
import o.Utils
import common.reportError
import common.toWritableMap

@ReactModule(name = SQLiteDBModuleImpl.NAME)
class SQLiteDBModuleImpl(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), LifecycleEventListener {
    /**
     * There is only one worker thread, so async batches run one at a time in the order they were
     * submitted and never overlap.
     */
    private val executor = Executors.newSingleThreadExecutor()

    /**
     * Only openDB assigns this. Using it earlier throws UninitializedPropertyAccessException,
     * which each caller's catch turns into a failure result.
     */
    private lateinit var sqLiteDBHelper: SQLiteDBHelper

    companion object {
        const val NAME = "SQLiteDBModule"
    }

    override fun getName(): String {
        return NAME
    }

    /**
     * Blocks the JS thread until it returns. Returns false when there is no context holder or its
     * pointer is 0. Otherwise it passes that pointer to nativeInstall.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    fun installJSIModule(): Boolean {
        val jsContextHolder = reactApplicationContext.javaScriptContextHolder ?: return false
        return if (jsContextHolder.get() != 0L) {
            nativeInstall(jsContextHolder.get())
            true;
        } else {
            false
        }
    }

    /**
     * These lifecycle callbacks only report an error tagged with the event name; no database state
     * changes.
     */
    override fun onHostResume() {
        reportError(InHouseSQLiteDBException("onHostResume"))
    }

    override fun onHostPause() {
        reportError(InHouseSQLiteDBException("onHostPause"))
    }

    override fun onHostDestroy() {
        reportError(InHouseSQLiteDBException("onHostDestroy"))
    }

    /**
     * The trace is ended on both paths, so a failed open still closes the trace it began.
     */
    fun openDB(dbName: String): Boolean? {
        try {
            Utils.begin(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
            val context = reactApplicationContext.applicationContext
            sqLiteDBHelper = SQLiteDBHelper.companion.getInstance(context, dbName)
            Utils.end(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
            return true
        } catch (error: Throwable) {
            Utils.end(InstabugCustomTrace.MLEdgeSDKEventStoreOpenDBNative)
            reportError(InHouseSQLiteDBException("openDB ${error.localizedMessage}"))
            return false
        }
    }

    fun closeDB(): Boolean? {
        try {
            sqLiteDBHelper.close()
            return true
        } catch (error: Throwable) {
            reportError(InHouseSQLiteDBException("closeDB ${error.localizedMessage}"))
            return false
        }
    }

    fun deleteDB(dbName: String): Boolean? {
        try {
            sqLiteDBHelper.deleteDatabase(dbName)
            return true
        } catch (error: Throwable) {
            reportError(InHouseSQLiteDBException("deleteDB ${error.localizedMessage}"))
            return false
        }
    }

    /**
     * Runs the whole batch on the caller's thread. On any failure, callers get an empty map
     * instead of an exception.
     */
    fun executeDBQuerySync(sqlQueries: ArrayList<String>): HashMap<String, java.io.Serializable> {
        try {
            Utils.begin(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
            val queryResults: HashMap<String, java.io.Serializable> =
                sqLiteDBHelper.batchQuery(sqlQueries)
            Utils.end(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
            return queryResults
        } catch (error: Throwable) {
            Utils.end(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
            reportError(InHouseSQLiteDBException("executeDBQuerySync ${error.localizedMessage}"))
            return hashMapOf<String, java.io.Serializable>()
        }
    }

    @ReactMethod
    fun executeDBQueryAsync(sqlQueries: ReadableArray, callback: Promise) {
        // The work is queued and this method returns at once. JS sees the outcome only through the
        // promise.
        executor.submit {
            try {
                // An empty list rejects the promise and returns without running a batch.
                if (sqlQueries.size() == 0) {
                    callback.reject(
                        "executeDBQueryAsync",
                        "No queries to execute",
                        InHouseSQLiteDBException("executeDBQueryAsync No queries to execute")
                    )
                    return@submit
                }
                // Each element is cast to String. A non-string entry throws here, and the catch
                // then rejects the promise.
                val queries = sqlQueries.toArrayList().map { it as String } as ArrayList<String>

                Utils.begin(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
                val queryResults = sqLiteDBHelper.batchQuery(queries)
                Utils.end(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
                // The results are converted into a map React Native can pass to JS.
                callback.resolve(toWritableMap(queryResults as HashMap<String, Any>))
            } catch (error: Throwable) {
                Utils.end(InstabugCustomTrace.MLEdgeSDKSqliteQueryNativeSync)
                reportError(InHouseSQLiteDBException("executeDBQueryAsync ${error.localizedMessage}"))
                callback.reject("executeDBQueryAsync", error.localizedMessage, error)
            }
        }
    }

    /**
     * shutdown refuses new batches but lets batches already queued still run.
     */
    override fun invalidate() {
        executor.shutdown()
        super.invalidate()
    }

    /**
     * Implemented in native code, so its library must be loaded before installJSIModule calls it,
     * or the call throws.
     */
    private external fun nativeInstall(jsContext: Long)
}
