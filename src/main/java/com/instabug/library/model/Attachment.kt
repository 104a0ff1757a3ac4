package com.instabug.library.model

import android.net.Uri

/**
 * A file attached to a report: where it is, its kind, and whether it is deleted once the report
 * is sent.
 */
data class Attachment(val localPath: Uri?, val type: Type, val deleteOnComplete: Boolean = false) {
    enum class Type { ATTACHMENT_FILE, MAIN_SCREENSHOT, EXTRA_IMAGE, GALLERY_IMAGE, EXTRA_VIDEO, VISUAL_USER_STEPS, VIEW_HIERARCHY, AUTO_SCREEN_RECORDING_VIDEO }
}
