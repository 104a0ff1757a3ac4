package com.instabug.commons.caching

import android.content.Context
import com.instabug.library.WatchableSpansCacheDirectory
import com.instabug.library.internal.storage.AttachmentManager
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** A directory of a crash product's cache; null while it can't be had. */
interface FileCacheDirectory {
    val fileDirectory: File?

    fun deleteFileDir() {
        fileDirectory?.deleteRecursively()
    }
}

/** The crashes' cache, one directory a session; the running session's is [currentSessionDirectory]. */
interface SessionCacheDirectory : FileCacheDirectory, WatchableSpansCacheDirectory {
    val currentSessionDirectory: File?
}

/** Where incidents keep their files. */
object DiskHelper {
    /** The directory of one incident: its type's directory, then its id's. */
    @JvmStatic
    fun getIncidentSavingDirectory(ctx: Context, type: String, incidentId: String): File =
        File(AttachmentManager.getAttachmentInternalDirectory(ctx) ?: ctx.filesDir, "crashes${File.separator}$type${File.separator}$incidentId")
            .apply { if (!exists()) mkdirs() }

    @JvmStatic
    fun getIncidentStateFile(savingDir: File, name: String): File = File(savingDir, "$name.txt")

    /**
     * Zips the repro screenshots directory into the incident's directory: the zip's path and true
     * (delete it once sent), or null and false when there are no screenshots.
     */
    @JvmStatic
    fun getReproScreenshotsZipPath(ctx: Context, incidentId: String, savingDir: File, screenshotsDir: File): Pair<String?, Boolean> {
        val screenshots = screenshotsDir.listFiles()?.filter(File::isFile).orEmpty()
        if (screenshots.isEmpty()) return null to false
        val zip = File(savingDir, "$incidentId-repro-screenshots.zip")
        ZipOutputStream(zip.outputStream()).use { out ->
            screenshots.forEach { file ->
                out.putNextEntry(ZipEntry(file.name))
                file.inputStream().use { it.copyTo(out) }
                out.closeEntry()
            }
        }
        return zip.absolutePath to true
    }
}

/** The crashes' cache of the SDK's files, one directory a v3 session (the running one's is current). */
class CrashesCacheDirectory(rootDirectory: () -> File?, currentSessionId: () -> String?) :
    com.instabug.library.SessionSpansDirectory(rootDirectory, currentSessionId), SessionCacheDirectory {
    override val fileDirectory: File? get() = spansRoot
    override val currentSessionDirectory: File? get() = currentSpanDirectory
}
