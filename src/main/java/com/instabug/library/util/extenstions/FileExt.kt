@file:JvmName("FileExtKt")

package com.instabug.library.util.extenstions

import com.instabug.library.internal.filestore.Directory
import java.io.File

/** The file when it exists, else null. */
fun <T : File> T.takeIfExists(): T? = takeIf { runCatching { it.exists() }.getOrDefault(false) }

/** Makes the directory and its parents; a failure (a security refusal) is logged and reported, not thrown. */
fun File.mkdirsDefensive() {
    runCatching { mkdirs() }.onFailure { logError("Couldn't create directory $path", it) }
}

/** Deletes the file or directory with what it holds; a failure is logged and reported, not thrown. */
fun File.deleteRecursivelyDefensive() {
    runCatching { deleteRecursively() }.onFailure { logError("Couldn't delete $path", it) }
}

/** The file as a directory of the SDK's file store. */
fun File.toDirectory(): Directory = Directory(absolutePath)

private fun logError(message: String, throwable: Throwable) =
    com.instabug.library.diagnostics.IBGDiagnostics.reportNonFatalAndLog(throwable, message, "IBG-Core")
