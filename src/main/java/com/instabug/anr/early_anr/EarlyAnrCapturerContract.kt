package com.instabug.anr.early_anr

import android.content.Context

/** Finds the ANRs the system recorded since the last look and keeps them to be sent. */
interface EarlyAnrCapturerContract {
    /** [migratedAnrsTimestamps]: the times of ANRs already found another way, not kept again. */
    fun captureEarlyAnrs(ctx: Context, migratedAnrsTimestamps: List<Long>)
}
