package com.instabug.library.core.eventbus.coreeventbus

/** The events the SDK's core posts to its features. */
sealed class IBGSdkCoreEvent(
    /** The kind of event, as subscribers filter on it ("session" for a session's events). */
    val type: String = "",
) {
    /** The app token differs from the one saved on the last start. */
    object AppTokenChanged : IBGSdkCoreEvent()

    /** The SDK version differs from the one recorded on the last start. */
    object SdkVersionChanged : IBGSdkCoreEvent()

    /** The device has network again. */
    object NetworkActivated : IBGSdkCoreEvent()

    /** The features response came from the server, as its JSON text. */
    data class FeaturesFetched(val response: String) : IBGSdkCoreEvent()

    /** The stored features changed. */
    open class Features : IBGSdkCoreEvent() {
        object Updated : Features()
    }

    /** Nothing holds the foreground: a prompt may be shown. */
    object ForegroundAvailable : IBGSdkCoreEvent()

    /** The reproduction modes the app set, by product (key) to level (value). */
    data class ReproState(val modesMap: Map<Int, Int>) : IBGSdkCoreEvent()

    open class Session : IBGSdkCoreEvent("session") {
        object SessionStarted : Session()
    }

    open class V3Session : IBGSdkCoreEvent() {
        object V3SessionStarted : V3Session()
        object V3SessionFinished : V3Session()
    }
}
