package com.instabug.library.core.eventbus

import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus

/**
 * Carries the app's foreground and background changes.
 */
object AppStateEventBus : InstabugEventBus<AppStateEvent>()
