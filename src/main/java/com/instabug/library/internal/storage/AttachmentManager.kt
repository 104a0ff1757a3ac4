package com.instabug.library.internal.storage

import android.content.Context
import java.io.File

/** Where the SDK keeps its files. */
object AttachmentManager {
    /** The SDK's directory in the app's internal files, made when missing. */
    @JvmStatic
    fun getAttachmentInternalDirectory(context: Context): File? =
        File(context.filesDir, "instabug").apply { if (!exists()) mkdirs() }.takeIf(File::exists)
}
