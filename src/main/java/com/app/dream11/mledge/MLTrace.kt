package com.app.dream11.mledge

/**
 * The timed steps of the on-device model runtime, reported through MLEdgeListener; each is
 * reported under the InstabugCustomTrace constant of the same name.
 */
enum class MLTrace {
    MLEdgeSDKLoadModelNative,
    MLEdgeSDKRunModelNative
}
