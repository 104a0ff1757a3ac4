package com.instabug.library.logscollection

/** Deletes the data that a feature no longer needs. */
fun interface GarbageCollector {
    operator fun invoke()
}
