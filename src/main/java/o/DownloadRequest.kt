package o

import android.content.Context
import com.garmeza.feature.downloader.FileType

/**
 * One file to download: fetched from [baseUrl] as `<destinationFolder>/<outputFileName>` and saved
 * under the app's files directory at the same relative path. A required download can't be
 * cancelled; [requestName] is the text shown while it runs.
 */
class DownloadRequest(
    val context: Context,
    val baseUrl: String,
    val destinationFolder: String,
    val outputFileName: String,
    val fileType: FileType,
    val isRequired: Boolean,
    val requestName: String? = null
) {
    /** Run by [safeCallback] on each state change of the download, when set. */
    var callback: (() -> Unit)? = null

    /** The saved file's name, unique within its folder. */
    val id: String
        get() = outputFileName

    /** The folder under the files directory that the file is saved in. */
    val folder: String
        get() = destinationFolder

    val url: String
        get() = baseUrl.trimEnd('/') + "/" + destinationFolder.trim('/') + "/" + outputFileName

    val message: String?
        get() = requestName

    fun isCancelable(): Boolean = !isRequired

    /** Runs the callback, if any; a failure in it does not reach the downloader. */
    fun safeCallback() {
        try {
            callback?.invoke()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
