package com.app.dream11.pdfviewer.pdfdownload

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** Hears the download manager's broadcasts and hands on the id of each finished download. */
class PdfDownloadBroadcastReceiver : BroadcastReceiver() {
    private val ids = PublishSubject.create<Long>()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
            val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)
            if (id != -1L) ids.onNext(id)
        }
    }

    fun downloadIds(): Observable<Long> = ids

    /** No ids follow once the screen is gone. */
    fun dispose() {
        ids.onComplete()
    }
}
