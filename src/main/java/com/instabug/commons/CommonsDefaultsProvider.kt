package com.instabug.commons

import java.util.concurrent.TimeUnit

/** The crash products' fixed limits for the sessions kept on disk. */
interface CommonsDefaultsProvider {
    /** How many past sessions' directories are kept for a later migration. */
    val sessionsLimit: Int

    /** A kept session older than this (milliseconds) is dropped without being migrated. */
    val sessionMaxAge: Long
}

class CommonsDefaultsProviderImpl : CommonsDefaultsProvider {
    override val sessionsLimit: Int = 100
    override val sessionMaxAge: Long = TimeUnit.DAYS.toMillis(14)
}
