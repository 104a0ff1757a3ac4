/*
 * Hands a file download to the system DownloadManager, which saves it under the public Downloads
 * folder with the file name as its title, then tells the user with a toast.
 */
package o

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast

fun enqueueDownload(context: Context, fileName: String, url: String) {
    val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val request = DownloadManager.Request(Uri.parse(url))
        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
        .setAllowedOverMetered(true)
        .setAllowedOverRoaming(true)
        .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        .setTitle(fileName)
    // enqueue returns at once and the system service runs the download, so this function never
    // learns whether it succeeded.
    downloadManager.enqueue(request)
    Toast.makeText(
        context,
        "Download Started. Please check notification tray for progress...",
        Toast.LENGTH_LONG
    ).show()
}
