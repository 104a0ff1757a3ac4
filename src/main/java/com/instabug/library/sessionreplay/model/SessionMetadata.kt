/*
 * Holds the metadata reported for one session: device, OS, app version, duration in seconds, and
 * optional network logs, launch type and launch duration. The constructor is private, so instances
 * come only from Builder.build, which passes the builder's current values straight through. Only
 * linkedToReview can change after construction.
 */
package com.instabug.library.sessionreplay.model

import androidx.annotation.StringDef

/**
 * All Parameters should be Mandatory on creating this class
 * no default values should be exist to enforce this idea
 */
class SessionMetadata private constructor(

    // Mandatory
    val device: String,

    // Mandatory
    val os: String,

    // Mandatory
    val appVersion: String,

    // Mandatory
    val sessionDurationInSeconds: Long,

    val networkLogs: List<NetworkLog>?,

    var linkedToReview: Boolean,

    @LaunchType
    val launchType: String?,

    val launchDuration: Long?
) {

    data class NetworkLog(
            val url: String?,
            val duration: Long,
            val statusCode: Int
    )

    /**
     * The allowed launch types are the three string constants below, but nothing in this class
     * rejects another string at runtime.
     */
    @Retention(AnnotationRetention.RUNTIME)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.LOCAL_VARIABLE, AnnotationTarget.TYPE)
    @StringDef(LaunchType.COLD, LaunchType.WARM, LaunchType.HOT)
    annotation class LaunchType {
        companion object {
            const val COLD = "Cold"
            const val WARM = "Warm"
            const val HOT = "Hot"
        }
    }

    class Builder(
        var device: String,
        var os: String,
        var appVersion: String,
        var sessionDurationInSeconds: Long,
        var linkedToReview: Boolean, 
        @LaunchType
        var launchType: String? = null,
        var launchDuration: Long? = null,
        var networkLogs: List<NetworkLog>? = null
    ) {
        /**
         * Reads the builder's fields at call time, so values reassigned after the builder is
         * created are the ones used; launchType, launchDuration and networkLogs stay null unless
         * set.
         */
        fun build() = SessionMetadata(
            device = device,
            os = os,
            appVersion = appVersion,
            sessionDurationInSeconds = sessionDurationInSeconds,
            networkLogs = networkLogs,
            linkedToReview = linkedToReview,
            launchType = launchType,
            launchDuration = launchDuration,
        )
    }
}
