/*
 * Pairs a DASH EventMessage with an id and millisecond start and duration.
 */
package com.dorvero.adsinsertionhelper.models

import androidx.media3.extractor.metadata.emsg.EventMessage

data class DashAdEvent(
    val id: String,
    val event: EventMessage,
    val startMs: Long,
    val durationMs: Long,
    val delay: Long
)
