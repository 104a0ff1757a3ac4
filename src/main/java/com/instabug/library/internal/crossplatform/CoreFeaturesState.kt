/*
 * Holds three immutable flags for W3C external trace IDs and header attachment.
 */
package com.instabug.library.internal.crossplatform

data class CoreFeaturesState(
    val isW3CExternalTraceIdEnabled: Boolean,
    val isAttachingGeneratedHeaderEnabled: Boolean,
    val isAttachingCapturedHeaderEnabled: Boolean
)
