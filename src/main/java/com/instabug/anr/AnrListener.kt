package com.instabug.anr

import com.instabug.anr.model.Anr

/** Told by the ANR detector thread of each ANR it found. */
interface AnrListener {
    fun onAnr(anr: Anr)
}
