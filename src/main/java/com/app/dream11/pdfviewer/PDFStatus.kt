package com.app.dream11.pdfviewer

/**
 * Where a PDF's download stands, as the viewer's model reports it to the screen.
 */
enum class PDFStatus {
    DOWNLOAD_IN_PROGRESS,
    DOWNLOAD_SUCCESS,
    DOWNLOAD_FAILED
}
