package com.instabug.commons.models

import android.content.Context
import java.io.File

/**
 * One incident the crash products capture (a crash, ANR, fatal hang or termination): its
 * metadata, its type, and the directory its files are kept in.
 */
interface Incident {
    val metadata: IncidentMetadata
    val type: Type

    fun getSavingDirOnDisk(ctx: Context): File

    enum class Type { FatalCrash, NonFatalCrash, ANR, BG_ANR, FatalHang, NDKCrash, Termination }
}
