package com.instabug.library.internal.filestore

import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import org.json.JSONObject
import java.io.File

/** Picks the file of a directory that an operation works on; null when there is none. */
fun interface FileSelector<T : Directory> {
    operator fun invoke(directory: T): File?
}

/** One operation of the file store on a directory, with its result. */
fun interface FileOperation<in T : Directory, out R> {
    operator fun invoke(directory: T): R
}

@Suppress("UNCHECKED_CAST")
private fun FileSelector<out Directory>.select(directory: Directory): File? =
    (this as FileSelector<Directory>).invoke(directory)

/** The most recently changed file of the directory. */
class MostRecentFileSelector<T : Directory> : FileSelector<T> {
    override fun invoke(directory: T): File? =
        directory.listFiles()?.filter(File::isFile)?.maxByOrNull(File::lastModified)
}

/** Collects the JSON objects read from files into one value. */
interface DataAggregator<T> {
    fun add(data: JSONObject)
    fun aggregate(): T?
}

/** The JSON object read last. */
class JSONObjectAggregator : DataAggregator<JSONObject> {
    private var last: JSONObject? = null

    override fun add(data: JSONObject) {
        last = data
    }

    override fun aggregate(): JSONObject? = last
}

/**
 * Reads the selected file as one JSON object into the aggregator; null when no file is selected,
 * it doesn't exist or holds no JSON object.
 */
class ReadJSONFromFile<R>(
    private val selector: FileSelector<out Directory>,
    private val aggregator: DataAggregator<R>,
) : FileOperation<Directory, R?> {
    override fun invoke(directory: Directory): R? {
        val file = selector.select(directory)?.takeIf(File::exists) ?: return null
        val json = file.readText().takeIf(String::isNotBlank)
            ?.let { runCatching { JSONObject(it) }.getOrNull() } ?: return null
        aggregator.add(json)
        return aggregator.aggregate()
    }
}

/** Creates the selected file (and its directory) when it isn't there; the file, or null with none selected. */
class CreateNewFile(private val selector: FileSelector<out Directory>) : FileOperation<Directory, File?> {
    override fun invoke(directory: Directory): File? {
        val file = selector.select(directory) ?: return null
        file.parentFile?.takeUnless(File::exists)?.mkdirs()
        if (!file.exists()) file.createNewFile()
        return file
    }
}

/** Writes the JSON object as the selected file's whole content. */
class WriteJSONToFile(
    private val selector: FileSelector<out Directory>,
    private val json: JSONObject,
) : FileOperation<Directory, Unit> {
    override fun invoke(directory: Directory) {
        selector.select(directory)?.writeText(json.toString())
    }
}

/** Deletes the selected file (a directory with what it holds). */
class DeleteFile(private val selector: FileSelector<out Directory>) : FileOperation<Directory, Unit> {
    override fun invoke(directory: Directory) {
        selector.select(directory)?.deleteRecursivelyDefensive()
    }
}

/** Keeps at most [limit] files in the directory, deleting the oldest beyond it. */
class DeleteOldestFilesOnLimit<T : Directory>(private val limit: Int) : FileOperation<T, Unit> {
    override fun invoke(directory: T) {
        val files = directory.listFiles()?.sortedByDescending(File::lastModified) ?: return
        files.drop(limit.coerceAtLeast(0)).forEach { it.deleteRecursivelyDefensive() }
    }
}

/**
 * Runs operations one after the other on one directory; the result is the last one's.
 */
class OperationScopeBuilder<in T : Directory, out R> private constructor(
    private val operations: List<FileOperation<T, *>>,
) {
    constructor(operation: FileOperation<T, R>) : this(listOf(operation))

    fun <S : T, N> continueWith(operation: FileOperation<S, N>): OperationScopeBuilder<S, N> =
        OperationScopeBuilder(operations + operation)

    @Suppress("UNCHECKED_CAST")
    fun buildAndExecute(directory: T): R {
        var result: Any? = null
        operations.forEach { result = it.invoke(directory) }
        return result as R
    }

    /** The operations run on the span that the selector picks; no run without one. */
    @Suppress("UNCHECKED_CAST")
    fun onSpan(selector: SpanSelector): SpansScope<R?> =
        SpansScope { spans -> selector.invoke(spans)?.let { buildAndExecute(it as T) } }

    /** The operations run on each span that the selector picks; their results in that order. */
    @Suppress("UNCHECKED_CAST")
    fun onMultiSpans(selector: MultiSpansSelector): SpansScope<List<R>> =
        SpansScope { spans -> selector.invoke(spans).map { buildAndExecute(it as T) } }
}
