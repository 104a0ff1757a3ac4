package com.instabug.library.internal.filestore

import com.instabug.library.util.extenstions.deleteRecursivelyDefensive
import com.instabug.library.util.extenstions.mkdirsDefensive
import java.io.File

/** A directory that the file store's operations run in. */
abstract class OperationsDirectory(parent: File, name: String) : Directory(parent, name)

/**
 * A directory of spans, one subdirectory each: the running span's, and those of earlier spans.
 */
abstract class SpansDirectory(parent: File, name: String) : OperationsDirectory(parent, name) {
    /** The running span's directory; null while none runs. */
    abstract fun getCurrentDirectory(): Directory?

    /** The directories of the spans other than the running one. */
    abstract fun getSessionDirectories(): List<Directory>

    /** Every span's directory, the running one first. */
    fun getAllSpans(): List<Directory> = listOfNotNull(getCurrentDirectory()) + getSessionDirectories()
}

/** Makes the spans directory of the span set last; null when it can't be had yet. */
interface SpansDirectoryFactory<out T : SpansDirectory?> : DirectoryFactory<T> {
    fun setCurrentSpanId(spanId: String?)
}

/** Picks one span's directory: the running one. */
open class SpanSelector {
    open fun invoke(directory: SpansDirectory): Directory? = directory.getCurrentDirectory()
}

class CurrentSpanSelector : SpanSelector()

/** Picks the span directory of the given id, running or earlier. */
class MatchingIDSpanSelector(private val spanId: String) : SpanSelector() {
    override fun invoke(directory: SpansDirectory): Directory? =
        directory.getAllSpans().firstOrNull { it.name == spanId }
}

/** Picks several span directories. */
fun interface MultiSpansSelector {
    fun invoke(directory: SpansDirectory): List<Directory>
}

/** The span directories of the given ids. */
class SessionsDirectoryFilter(private val ids: List<String>) : MultiSpansSelector {
    override fun invoke(directory: SpansDirectory): List<Directory> =
        directory.getAllSpans().filter { it.name in ids }
}

/** The directories of the earlier spans, which a cleanup drops; the running one stays. */
class CleanupSpansSelector : MultiSpansSelector {
    override fun invoke(directory: SpansDirectory): List<Directory> = directory.getSessionDirectories()
}

/** Every span directory, which a shutdown drops. */
class ShutdownSpansSelector : MultiSpansSelector {
    override fun invoke(directory: SpansDirectory): List<Directory> = directory.getAllSpans()
}

/** Runs operations, chosen by span, on the spans directory given last; null with no directory. */
fun interface SpansScope<out R> {
    fun run(directory: SpansDirectory): R

    fun execute(directory: SpansDirectory?): R? = directory?.let(::run)
}

/** Deletes the directory with what it holds. */
class DeleteOperation : FileOperation<Directory, Unit> {
    override fun invoke(directory: Directory) = directory.deleteRecursivelyDefensive()
}

/** Creates the directory (with its parents) when it isn't there. */
class InitDirectoryOperation : FileOperation<Directory, Unit> {
    override fun invoke(directory: Directory) = directory.mkdirsDefensive()
}

/** Drops a spans directory that its feature no longer uses, with what it holds. */
class ShutdownDirectoryOperation : FileOperation<Directory, Unit> {
    override fun invoke(directory: Directory) = directory.deleteRecursivelyDefensive()
}

/** Writes the data's JSON as the selected file's whole content. */
class WriteToFile(
    private val selector: FileSelector<out Directory>,
    private val data: JsonConvertible,
) : FileOperation<Directory, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(directory: Directory) {
        val file = (selector as FileSelector<Directory>).invoke(directory) ?: return
        file.parentFile?.mkdirsDefensive()
        file.writeText(data.toJson()?.toString() ?: return)
    }
}
