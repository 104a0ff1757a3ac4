package com.instabug.apm.appStateDispacher

import com.instabug.library.core.eventbus.AppStateEvent

/**
 * An app state change: the new state and the one before it (null when none was seen yet).
 */
data class AppStateChange(val current: AppStateEvent?, val previous: AppStateEvent?)
