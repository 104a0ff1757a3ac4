package com.instabug.commons.metadata

import com.instabug.anr.model.Anr
import com.instabug.crash.models.Crash
import com.instabug.crash.models.CrashMetadata

/** What the app's crash-sent callback is told of a sent ANR or crash. */
interface MetadataProvider {
    fun buildAnrMetadata(anr: Anr): CrashMetadata

    fun buildCrashMetadata(crash: Crash): CrashMetadata
}
