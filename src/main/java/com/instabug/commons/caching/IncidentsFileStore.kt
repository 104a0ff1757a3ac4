package com.instabug.commons.caching

import com.instabug.library.internal.servicelocator.CoreServiceLocator
import org.json.JSONObject
import java.io.File

/**
 * The incidents of one kind kept until they are sent: one JSON file an incident, named by its
 * id, in the directory of the kind under the SDK's "incidents" directory. Nothing is kept while
 * the SDK has no directory (no context yet).
 */
class IncidentsFileStore(private val kind: String, private val root: () -> File? = { CoreServiceLocator.sdkDirectory("incidents") }) {
    private val directory: File? get() = root()?.let { File(it, kind) }

    @Synchronized
    fun save(id: String, json: JSONObject): Boolean {
        val dir = directory ?: return false
        if (!dir.exists() && !dir.mkdirs()) return false
        val temp = File(dir, "$id.tmp")
        temp.writeText(json.toString())
        return temp.renameTo(File(dir, "$id.json"))
    }

    /** The kept incidents, oldest first (by the time their files were written). */
    @Synchronized
    fun all(): List<JSONObject> = files().mapNotNull { runCatching { JSONObject(it.readText()) }.getOrNull() }

    @Synchronized
    fun delete(id: String) {
        directory?.let { File(it, "$id.json").delete() }
    }

    @Synchronized
    fun count(): Int = files().size

    /** Drops the oldest incidents beyond [limit]. */
    @Synchronized
    fun trimToLimit(limit: Int) {
        files().let { it.take((it.size - limit).coerceAtLeast(0)) }.forEach(File::delete)
    }

    private fun files(): List<File> =
        directory?.listFiles { file -> file.isFile && file.name.endsWith(".json") }
            ?.sortedWith(compareBy(File::lastModified, File::getName)).orEmpty()
}
