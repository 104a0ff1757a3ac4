package com.instabug.library.internal.storage.operation

import android.content.Context
import android.net.Uri
import com.instabug.library.internal.storage.DiskOperation
import java.io.File

/** Writes a report state's JSON text to the file (and its directory); the file's uri. */
class WriteStateToFileDiskOperation(private val file: File, private val json: String) : DiskOperation<Uri> {
    override fun execute(context: Context): Uri {
        file.parentFile?.takeUnless(File::exists)?.mkdirs()
        file.writeText(json)
        return Uri.fromFile(file)
    }
}
