package com.instabug.library.internal.storage

import android.content.Context
import android.net.Uri

/** One write of the SDK to disk; its result is the written file's uri. */
fun interface DiskOperation<T> {
    fun execute(context: Context): T
}

/** Runs the SDK's disk operations with the app's context. */
class DiskUtils private constructor(private val context: Context) {
    fun <T> writeOperation(operation: DiskOperation<T>): Execution<T> = Execution { operation.execute(context) }

    fun interface Execution<T> {
        fun execute(): T
    }

    companion object {
        @JvmStatic
        fun with(context: Context): DiskUtils = DiskUtils(context.applicationContext ?: context)

        /** The SDK's own directory in the app's internal files, made when missing. */
        @JvmStatic
        fun getInstabugInternalDirectory(context: Context): java.io.File? =
            com.instabug.library.internal.storage.AttachmentManager.getAttachmentInternalDirectory(context)
    }
}
