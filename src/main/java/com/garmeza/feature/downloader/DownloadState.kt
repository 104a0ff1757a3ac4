package com.garmeza.feature.downloader

/** The stages a file download reports to its listener, from its start to its end. */
enum class DownloadState {
    START,
    PROGRESS,
    COMPLETE,
    ERROR,
    CANCEL
}
