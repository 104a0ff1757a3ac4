package com.instabug.library

import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent

/** The SDK's session as its products are told of it. */
class SessionManager private constructor() {
    /** Tells the products that the SDK's session started. */
    fun startSession() = IBGCoreEventPublisher.post(IBGSdkCoreEvent.Session.SessionStarted)

    companion object {
        private val instance = SessionManager()

        @JvmStatic
        fun getInstance(): SessionManager = instance
    }
}
