/*
 * Stores early crash reports as JSON files in a directory, one file per crash id, and supports
 * reading, listing, trimming, deleting and wiping them. Every operation runs on the given
 * TaskExecutor: the three reads use execute and return a value, while trimming, saving, deleting
 * and clearing use post. Each entry point builds the directory from the factory on first use and
 * caches it in a shared field, so the methods can be called in any order. All methods except save
 * skip their work when the directory is missing on disk; only save creates it.
 */
package com.instabug.early_crash.caching

import com.instabug.early_crash.caching.EarlyCrashDirectory.EarlyCrashDirectoryFactory
import com.instabug.early_crash.threading.TaskExecutor
import com.instabug.library.internal.filestore.CreateNewFile
import com.instabug.library.internal.filestore.DeleteFile
import com.instabug.library.internal.filestore.DeleteOldestFilesOnLimit
import com.instabug.library.internal.filestore.Directory
import com.instabug.library.internal.filestore.FileSelector
import com.instabug.library.internal.filestore.JSONObjectAggregator
import com.instabug.library.internal.filestore.MostRecentFileSelector
import com.instabug.library.internal.filestore.OperationScopeBuilder
import com.instabug.library.internal.filestore.ReadJSONFromFile
import com.instabug.library.internal.filestore.WriteJSONToFile
import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.mkdirsDefensive
import com.instabug.library.util.extenstions.takeIfExists

import org.json.JSONObject

class CrashFileCache(private val directoryFactory: EarlyCrashDirectoryFactory) : CacheHandler {

    /**
     * Created on first use by whichever method runs first, then reused; crashFileSelector reads
     * and may set it too.
     */
    private var directory: EarlyCrashDirectory? = null
    override fun getMostRecent(execMode: TaskExecutor): Pair<String, JSONObject>? {
        return execMode.execute<Pair<String, JSONObject>?> {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            // Selects the newest file, parses it as JSON and pairs its name without extension with
            // the content; if the directory, file or parsed object is missing, the result is null.
            directory?.takeIfExists()?.let { dir ->
                MostRecentFileSelector<Directory>().invoke(dir)?.let { crashFile ->
                    ReadJSONFromFile(FileSelector { crashFile }, JSONObjectAggregator())
                        .invoke(dir)?.let {
                            crashFile.nameWithoutExtension to it
                        }
                }
            }
        }
    }

    override fun getAll(execMode: TaskExecutor): List<String> {
        return execMode.execute<List<String>> {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            val directory = this@CrashFileCache.directory?.takeIfExists()
            // When the directory doesn't exist or listFiles returns null, this yields an empty
            // list rather than null.
            directory?.listFiles()?.map { crashFile ->
                crashFile.nameWithoutExtension
            } ?: emptyList()
        }
    }

    override fun get(id: String, execMode: TaskExecutor): JSONObject? {
        return execMode.execute<JSONObject?> {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            directory?.takeIfExists()?.let { dir ->
                ReadJSONFromFile(crashFileSelector(id), JSONObjectAggregator()).invoke(dir)
            }
        }
    }

    override fun trimToLimit(limit: Int, execMode: TaskExecutor) {
        execMode.post {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            // With no directory on disk, nothing is trimmed and no directory is created.
            directory?.takeIfExists()?.let {
                DeleteOldestFilesOnLimit<Directory>(limit).invoke(it)
            }
        }
    }

    override fun save(crashId: Long, crashJson: JSONObject, execMode: TaskExecutor) {
        execMode.post {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            directory?.let {
                // Only save creates the directory, since it is the only method that adds files;
                // the other methods treat a missing directory as empty.
                if (!it.exists()) it.mkdirsDefensive()
                val tempCrashFile = crashFileSelector(crashId.toString())
                // CreateNewFile runs before WriteJSONToFile in one scope, and both resolve the
                // target through the same selector.
                OperationScopeBuilder(CreateNewFile(tempCrashFile))
                    .continueWith(WriteJSONToFile(tempCrashFile, crashJson))
                    .buildAndExecute(it)
            }
        }
    }

    override fun delete(id: String, execMode: TaskExecutor) {
        execMode.post {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            directory?.takeIfExists()?.let {
                DeleteFile(crashFileSelector(id)).invoke(it)
            }
        }
    }

    override fun clear(execMode: TaskExecutor) {
        execMode.post {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            // Deletes the directory itself, not only its files; the cached field still refers to
            // it, and the next save recreates it through mkdirsDefensive.
            directory?.takeIfExists()?.deleteRecursivelyDefensive()
        }
    }

    /**
     * The file is resolved only when an operation invokes the selector, so it returns null unless
     * the directory exists at that moment; save creates it beforehand.
     */
    private fun crashFileSelector(id: String): FileSelector<EarlyCrashDirectory> {
        return FileSelector {
            if (directory == null) {
                directory = directoryFactory.createDirectory()
            }
            directory?.takeIfExists()?.getCrashFile(id)
        }
    }
}
