/*
 * Holds per-model feature-compute definitions parsed from React Native bridge maps and uses them
 * to run an SQLite pipeline around a model run. Callers register a definition under a model id,
 * load raw rows into temp tables as multi-row INSERT statements, run each input's queries to build
 * input matrices, then write predictions into an output table and run post-processing queries to
 * shape the result. The `factories` map is the only state these steps share, so a model must be
 * registered before runFeatureCompute, hasOutput, postProcess or truncateTempTables are called for
 * it. Most steps are wrapped in start/stop trace pairs and return false, empty or placeholder
 * results when no database instance exists.
 */
package app

import com.app.dream11.mledge.RuntimeOutputOptions
import com.app.dream11.react.InHouseMLException
import com.garmeza.react.InstabugCustomTrace
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.ReadableNativeArray
import com.facebook.react.bridge.WritableMap
import java.io.Serializable
import common.MlEdgeHelper as ServerSender
import common.toWritableMap
import o.BlockRunner as AppUtils
import o.ErrorReporter
import o.FeatureComputeMLData as FeatureComputeData
import o.FeatureInput as MlInput
import o.FeatureOutput as MlOutput
import o.FeatureTempTable as TempTable
import o.PostProcessing
import o.SqliteDbHelper as SqlDatabase
import o.Utils.INSTANCE as TraceUtils
import shared.BuildFlags as BuildConfig

object MlEdgeProcessor {

    /**
     * The getter asks for the instance on every access, so a database that becomes available later
     * is still picked up; while it is null, every database step is skipped.
     */
    private val database: SqlDatabase? get() = SqlDatabase.Companion.getInstanceOrNull()

    /**
     * Keyed by model id and written only by registerFeatureCompute; registering the same id again
     * replaces the earlier definition.
     */
    private val factories: HashMap<String, FeatureComputeData> = HashMap()

    fun registerFeatureCompute(featureComputeReadableMap: ReadableMap, modelId: String) {
        TraceUtils.start(InstabugCustomTrace.InitWithFeatureComputeMapNative)
        // When any of the three required keys is missing, parsing yields null and nothing is
        // stored, so an earlier definition for this id stays in place.
        parseFeatureCompute(featureComputeReadableMap)?.let { factories[modelId] = it }
        TraceUtils.stop(InstabugCustomTrace.InitWithFeatureComputeMapNative)
    }


    /**
     * Each entry maps a table name to its rows. All tables become one batch run together. The
     * method returns false only when there is no database.
     */
    fun insertTables(processorInputTempTableMapping: HashMap<String, Serializable>): Boolean {
        TraceUtils.start(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        database?.let { db ->
            val inserts = arrayListOf<String>()

            processorInputTempTableMapping.forEach {
                // The value is cast to a list of row maps without checking the element types.
                @Suppress("UNCHECKED_CAST")
                inserts.add(insertStatement(it.value as ArrayList<Map<String, Serializable>>, it.key))
            }

            db.batchQuery(inserts)
            TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
            return true
        }
        TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        return false
    }

    /**
     * Does the same work as the HashMap overload, but reads each table from a bridge map and
     * converts it with toArrayList before building its statement.
     */
    fun insertTables(processorInputTempTableMapping: ReadableMap): Boolean {
        TraceUtils.start(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        database?.let { db ->
            val inserts = arrayListOf<String>()
            processorInputTempTableMapping.keySetIterator().run {
                while (hasNextKey()) {
                    val key = nextKey()
                    // Each value must be a ReadableNativeArray, because the cast is unconditional.
                    val table = (processorInputTempTableMapping.getArray(key) as ReadableNativeArray)
                    @Suppress("UNCHECKED_CAST")
                    inserts.add(insertStatement(table.toArrayList() as ArrayList<Map<String, Serializable>>, key))
                }
            }
            db.batchQuery(inserts)
            TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
            return true
        }
        TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKInsertDataIntoTempTableNative)
        return false
    }

    /**
     * Example: a list holding listOf(1.0, 2.0) and doubleArrayOf(3.0) gives [1.0, 2.0, 3.0]. Order
     * is kept at any depth, and a String counts as one leaf.
     */
    fun flatten(arr: Any): ArrayList<Any> {
        val list = arrayListOf<Any>()
        flattenInto(list, arr)
        return list
    }

    // Recursively adds the leaf values of iterables and arrays to the list, skipping nulls.
    private fun flattenInto(list: ArrayList<Any>, value: Any?) {
        // ShortArray, BooleanArray and CharArray are not matched, so each is added whole as a
        // single value.
        when (value) {
            is Iterable<*> -> value.forEach { flattenInto(list, it) }
            is Array<*> -> value.forEach { flattenInto(list, it) }
            is DoubleArray -> value.forEach { flattenInto(list, it) }
            is LongArray -> value.forEach { flattenInto(list, it) }
            is IntArray -> value.forEach { flattenInto(list, it) }
            is ByteArray -> value.forEach { flattenInto(list, it) }
            is FloatArray -> value.forEach { flattenInto(list, it) }
            else -> if (value != null) list.add(value)
        }
    }

    /**
     * Throws when the model is unregistered or when its inputs, temp tables or outputs list is
     * empty. Otherwise it runs each input's queries as one batch and keeps only the rows of the
     * last query. Inputs whose batch returns an empty map are left out of the result.
     */
    fun runFeatureCompute(modelId: String): HashMap<String, OutputData> {
        val featureCompute = factories[modelId]
        if (featureCompute == null || featureCompute.inputs.isEmpty() || featureCompute.tempTables.isEmpty() || featureCompute.outputs.isEmpty()) {
            throw Exception("FeatureComputeMLData not found")
        }
        TraceUtils.start(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)

        val inputMap = hashMapOf<String, OutputData>()
        database?.let { db ->
            featureCompute.inputs.forEach { input ->
                val res = db.batchQuery(input.queries)
                // Skips only this input; the remaining inputs still run.
                if (res.isEmpty()) return@forEach
                res.let {
                    @Suppress("UNCHECKED_CAST")
                    val table = it["response"] as ArrayList<HashMap<String, ArrayList<LinkedHashMap<String, Serializable>>>>
                    val last = table[table.lastIndex]
                    // A missing key gives an empty row list rather than an error.
                    val rows = last[(table.lastIndex).toString()]?.let { featureArr -> toRows(featureArr) } ?: arrayListOf()

                    // Shape and data type come from the registered input, not from the query
                    // result.
                    val outputData = OutputData(rows, input.shape, input.dataType)
                    inputMap[input.name] = outputData
                    // Each matrix is emitted as soon as it is built, before the whole map is
                    // returned.
                    ServerSender.emitInputMatrix(outputData)

                }

            }
            TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)
            // This return ends the method, so the stop below runs only when there is no database.
            return inputMap
        }
        TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKDoFeatureComputeNative)
        return inputMap
    }

    /**
     * True only if the model has an output with exactly this name that was registered with a
     * "tableName" key. An unknown model id gives false.
     */
    fun hasOutput(modelId: String, output: String): Boolean {
        var hasOutput = false
        factories[modelId]?.outputs?.forEach {
            if (it.name == output && it.hasTableName) hasOutput = true
        }
        return hasOutput
    }

    /**
     * Writes the flattened prediction into the named output's table, then runs that output's
     * post-processing queries. It returns the last query's rows together with the output's dims
     * and data type.
     */
    fun postProcess(modelId: String, outputName: String, outputData: Serializable): RuntimeOutputOptions {
        val featureCompute = factories[modelId] ?: throw Exception("FeatureComputeMLData not found")
        if (featureCompute.inputs.isEmpty() || featureCompute.tempTables.isEmpty() || featureCompute.outputs.isEmpty()) {
            // Example: with empty inputs and outputs, the message becomes "FeatureComputeMLData
            // not found -  inputs, outputs,".
            var message = if (featureCompute.inputs.isEmpty()) {
                "FeatureComputeMLData not found -  inputs,"
            } else {
                "FeatureComputeMLData not found - "
            }
            if (featureCompute.tempTables.isEmpty()) {
                message += " temp tables,"
            }
            if (featureCompute.outputs.isEmpty()) {
                message += " outputs,"
            }
            throw Exception(message)
        }
        TraceUtils.start(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
        var writableMap =
            RuntimeOutputOptions(LongArray(1), "" as Serializable, "")
        database?.let { db ->
            featureCompute.outputs.forEach { output ->
                if (output.name != outputName) return@forEach
                // The create statement must come first so the inserts have a table; the
                // post-processing queries then read from it.
                val def = arrayListOf(output.createTableQuery)

                val prediction = outputData
                flatten(prediction).forEach {
                    // Each flattened value becomes one row in the prediction column, written as
                    // its toString text. Example: [[0.2, 0.8]] yields VALUES (0.2) and VALUES
                    // (0.8).
                    def.add("INSERT INTO ${output.tableName} (prediction) VALUES (${it})")
                }

                def.addAll(output.postProcessing.queries)
                val res = db.batchQuery(def)
                if (res.isEmpty()) return@forEach
                res.let {
                    @Suppress("UNCHECKED_CAST")
                    val table = it["response"] as ArrayList<HashMap<String, ArrayList<LinkedHashMap<String, Serializable>>>>
                    val last = table[table.lastIndex]
                    val rows = last[(table.lastIndex).toString()]?.let { featureArr -> toRows(featureArr) } ?: arrayListOf()

                    // The Int dims are widened to Long, and the data is the normalized row list.
                    writableMap = RuntimeOutputOptions(
                        output.dims.map { dim -> dim.toLong() }.toLongArray(),
                        rows,
                        output.dataType.toString()
                    )
                }
            }
            TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
            return writableMap
        }

        TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKPostProcessingTrace)
        return writableMap
    }

    // Turns each result row into a list of its normalized column values.
    fun toRows(featureArr: ArrayList<LinkedHashMap<String, Serializable>>): ArrayList<Serializable> {
        // Column order follows the insertion order of each row map. normalize never returns null,
        // so mapNotNull drops nothing. Example: a row {a=1, b=null} becomes [1, ""].
        val rows = featureArr.map { feature ->
            feature.values.mapNotNull { normalize(it) }
        }
        return ArrayList<Serializable>(rows.map { ArrayList(it) })
    }

    // Replaces maps by the list of their values, recursively, and null by an empty string.
    fun normalize(value: Any?): Any? {
        var result: Any? = value
        if (value is Map<*, *>) {
            val list = arrayListOf<Any?>()
            value.forEach {
                list.add(normalize(it.value))
            }
            result = list
        } else if (value is List<*>) {
            result = value.map { normalize(it) }
        } else if (value == null) {
            result = ""
        }
        return result
    }

    /**
     * Takes the columns from the first row, so the list must not be empty. Example: table t with
     * rows [{a=1, b=x}] gives INSERT INTO t (a,b) VALUES (1,'x').
     */
    private fun insertStatement(list: ArrayList<Map<String, Serializable>>, tableName: String): String {
        val sqlQuery: StringBuilder = StringBuilder()
        sqlQuery.append("INSERT INTO $tableName ")
        // A later row that lacks one of these keys writes the literal null for that column, and
        // keys found only in later rows are ignored.
        val keys = list.first().keys

        sqlQuery.append(("(" + keys.joinToString(",") + ") VALUES "))

        val mlProcessorInput: java.util.ArrayList<Map<String, Serializable>> = list
        val values = buildValues(mlProcessorInput, keys)
        sqlQuery.append(values)
        return sqlQuery.toString()
    }

    /**
     * Builds the comma-separated "(…),(…)" tuples, with the values in the order of the given
     * column set.
     */
    fun buildValues(mlProcessorInput: ArrayList<Map<String, Serializable>>, columns: Set<String>): String {
        TraceUtils.start(InstabugCustomTrace.InsertValuesComputeNative)

        val insertValueQuery = StringBuilder()

        mlProcessorInput.forEachIndexed { inputIndex, input ->
            insertValueQuery.append("(")
            columns.forEachIndexed { index, key ->
                val value = input[key]
                // Strings are single-quoted, and any inner quotes are doubled: O'Neil becomes
                // 'O''Neil'.
                if (value is String) {
                    insertValueQuery.append("'")
                    insertValueQuery.append(value.replace("'", "''"))
                    insertValueQuery.append("'")
                } else {
                    // Other values are written by toString, so numbers appear as written, booleans
                    // as true or false, and a missing value as null.
                    insertValueQuery.append(value.toString())
                }
                // A comma is added after every column except the last; the check at 249 does the
                // same between rows.
                if (index < columns.size - 1) {
                    insertValueQuery.append(",")
                }
            }
            insertValueQuery.append(")")
            if (inputIndex < mlProcessorInput.size - 1) {
                insertValueQuery.append(",")
            }

        }
        TraceUtils.stop(InstabugCustomTrace.InsertValuesComputeNative)

        return insertValueQuery.toString()
    }


    /**
     * Returns null unless all three keys exist. An array whose key is present but whose value is
     * null parses to an empty list, and runFeatureCompute and postProcess later reject that
     * definition.
     */
    private fun parseFeatureCompute(map: ReadableMap): FeatureComputeData? {
        if (!map.hasKey("inputs") || !map.hasKey("tempTables") || !map.hasKey("outputs")) return null
        val inputs = parseInputs(map.getArray("inputs"))
        val tempTables = parseTempTables(map.getArray("tempTables"))
        val outputs = parseOutputs(map.getArray("outputs"))

        return FeatureComputeData(inputs, tempTables, outputs)
    }

    /**
     * Each element must carry name, queries, shape and tt_id, or the method throws with a message
     * naming the missing field. A null array gives an empty list.
     */
    private fun parseInputs(array: ReadableArray?): java.util.ArrayList<MlInput> {
        val list = arrayListOf<MlInput>()
        array?.let { readableArray ->
            for (i in 0 until readableArray.size()) {
                readableArray.getMap(i).run {
                    val name = getString("name") ?: throw Exception("name is not found")
                    val queries = getArray("queries") ?: throw Exception("queries is not found")
                    val shape = getArray("shape") ?: throw Exception("shape is not found")
                    val dataType = getInt("dataType")
                    val ttId = getArray("tt_id") ?: throw Exception("tt_id is not found")
                    val ttIds = arrayListOf<String>()
                    for (j in 0 until ttId.size()) {
                        // tt_id entries are read as strings and kept in their original order.
                        ttIds.add(ttId.getString(j))
                    }
                    list.add(
                        MlInput(
                            name,
                            queries.toArrayList() as java.util.ArrayList<String>,
                            shape.toArrayList() as java.util.ArrayList<Int>,
                            dataType,
                            ttIds
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * name, shape, postProcessing and the tt_id and queries inside it are required. tableName and
     * createTableQuery are optional and default to empty strings. Whether the tableName key exists
     * is recorded separately, and hasOutput relies on that record.
     */
    private fun parseOutputs(array: ReadableArray?): java.util.ArrayList<MlOutput> {
        val list = arrayListOf<MlOutput>()
        array?.let { readableArray ->
            for (i in 0 until readableArray.size()) {
                readableArray.getMap(i).run {
                    val name = getString("name") ?: throw Exception("name is not found")
                    val shape = getArray("shape") ?: throw Exception("shape is not found")
                    val dataType = getInt("dataType")
                    val postProcessing =
                        getMap("postProcessing") ?: throw Exception("postProcessing is not found")
                    val ttId = postProcessing.getArray("tt_id") ?: throw Exception("tt_id is not found")
                    val queries = postProcessing.getArray("queries") ?: throw Exception("queries is not found")
                    val ttIds = arrayListOf<String>()
                    for (j in 0 until ttId.size()) {
                        ttIds.add(ttId.getString(j))
                    }
                    list.add(
                        MlOutput(
                            name, shape.toArrayList() as java.util.ArrayList<Int>, dataType,
                            PostProcessing(
                                ttIds,
                                queries.toArrayList() as java.util.ArrayList<String>,
                            ),
                            getString("tableName") ?: "",
                            getString("createTableQuery") ?: "", hasKey("tableName")
                        )
                    )
                }
            }
        }
        return list
    }

    /**
     * name, id and query are all required. The id is what truncateTempTables and dumpTables use as
     * the table name.
     */
    private fun parseTempTables(array: ReadableArray?): ArrayList<TempTable> {
        val list = arrayListOf<TempTable>()
        array?.let { readableArray ->
            for (i in 0 until readableArray.size()) {
                readableArray.getMap(i).run {
                    val name = getString("name") ?: throw Exception("name is not found")
                    val id = getString("id") ?: throw Exception("id is not found")
                    val query = getString("query") ?: throw Exception("query is not found")
                    list.add(TempTable(name, id, query))
                }
            }
        }
        return list
    }

    /**
     * Selects every row of every table listed in sqlite_master, plus every temp table id of the
     * model, in one batch. It tags each result with its query and emits it as a "table_data"
     * event. All failures are caught and reported instead of being thrown.
     */
    fun dumpTables(modelId: String) {
        try {
            val tempTables = factories[modelId]?.tempTables
            val db = database
            val resultMap: WritableMap = Arguments.createMap()
            resultMap.putString("name", "table_data")
            if (db != null) {
                @Suppress("UNCHECKED_CAST") val response =
                    db.query("SELECT name from sqlite_master WHERE type = 'table'")["response"] as ArrayList<HashMap<String, Any>>
                val queryList = arrayListOf<String>()
                response.forEach {
                    val tableName = it["name"] as String
                    queryList.add("select * from $tableName")
                }
                // Ids are not checked against sqlite_master, so a temp table can appear twice in
                // the dump.
                tempTables?.forEach {
                    queryList.add("select * from ${it.id}")
                }
                val list = db.batchQuery(ArrayList(queryList))
                // Assumes the batch results come back in the same order as queryList, so result i
                // is paired with query i.
                @Suppress("UNCHECKED_CAST") (list["response"] as ArrayList<HashMap<String, Any>>).forEachIndexed { index, hashMap -> hashMap["query"] = queryList[index] }
                @Suppress("UNCHECKED_CAST")
                resultMap.putMap("data", toWritableMap(list as HashMap<String, Any>) as ReadableMap)
                ServerSender.emitEvent(resultMap)
            }
        } catch (e: Throwable) {
            // Catching Throwable means even errors from the casts above are reported rather than
            // propagated.
            ErrorReporter.report(InHouseMLException("fetchAndSendDbDataToServer ${e.localizedMessage}"))
        }
    }


    /**
     * Inside runBlock, the dump runs first when the automator flag is set, so it sees the rows
     * before they are deleted. Then every row is deleted from each of the model's temp tables. An
     * unregistered model gives an empty batch.
     */
    fun truncateTempTables(modelId: String) {
        AppUtils.runBlock {
            if (BuildConfig.isAutomatorBuild) {
                dumpTables(modelId)
            }
            TraceUtils.start(InstabugCustomTrace.MLEdgeSDKTruncateTempTablesNative)
            val tempTables = factories[modelId]?.tempTables

            // DELETE without a WHERE clause empties each table but keeps it, so later inserts can
            // reuse it.
            database?.batchQuery(ArrayList(tempTables?.map { "Delete from ${it.id}" } ?: listOf()))
            TraceUtils.stop(InstabugCustomTrace.MLEdgeSDKTruncateTempTablesNative)
        }
    }

    // Converts collections, map values and arrays into nested ArrayLists; single values are wrapped
    // in a list, with Long and Float widened to Double and Byte and Short to Int.
    fun deepMutableCollection(serializable: Serializable?): ArrayList<*>? {
        val value: Any = serializable ?: return null

        if (value is Collection<*>) return ArrayList(value.map { deepCopy(it) })
        // Map keys are dropped; the values keep the map's own iteration order.
        if (value is Map<*, *>) return ArrayList(value.values.map { deepCopy(it) })
        if (value is Array<*>) return ArrayList(value.map { deepCopy(it) })

        if (value is ByteArray) return ArrayList(value.map { deepCopy(it) })
        if (value is ShortArray) return ArrayList(value.map { deepCopy(it) })
        if (value is IntArray) return ArrayList(value.map { deepCopy(it) })
        // Example: longArrayOf(1, 2) becomes [1.0, 2.0], because each element passes through
        // deepCopy and is unwrapped from its one-item list.
        if (value is LongArray) return ArrayList(value.map { deepCopy(it) })
        if (value is DoubleArray) return ArrayList(value.map { deepCopy(it) })
        if (value is FloatArray) return ArrayList(value.map { deepCopy(it) })

        if (value is Long) return arrayListOf(value.toDouble())
        if (value is Byte) return arrayListOf(value.toInt())
        if (value is Short) return arrayListOf(value.toInt())
        if (value is Float) return arrayListOf(value.toDouble())
        // Strings, Int, Double, Boolean and any other Serializable leaf are wrapped unchanged.
        return arrayListOf<Any>(value)
    }

    private fun deepCopy(value: Any?): Any? {
        // Values that are not Serializable, or that are null, are kept as they are; a lone number
        // or string inside a collection is copied (widened as above) without a list around it.
        val copy = deepMutableCollection(value as? Serializable) ?: return value
        val isLeaf = value !is Collection<*> && value !is Map<*, *> && value !is Array<*> &&
            value !is ByteArray && value !is ShortArray && value !is IntArray &&
            value !is LongArray && value !is DoubleArray && value !is FloatArray
        // A leaf is returned as the first item of its one-item list, so nested structure is kept
        // without extra wrapping.
        return if (isLeaf) copy[0] else copy
    }

    /**
     * Maps each result name to "data", "dims" and "type". Example: dims [1, 3] as Longs become
     * Ints [1, 3], and data [[0.1, 0.2, 0.3]] stays nested as ArrayLists.
     */
    fun toWritableResult(result: HashMap<String, RuntimeOutputOptions>): HashMap<String, Serializable> {
        val map: HashMap<String, Serializable> = hashMapOf()
        result.forEach { (t, u) ->
            val data = deepMutableCollection(u.data)
            val dims = ArrayList(u.dims.map { it.toInt() })

            map[t] = hashMapOf<String, Serializable?>(
                "data" to data,
                "dims" to dims,
                "type" to u.type as Serializable
            )
        }
        return map
    }
}
