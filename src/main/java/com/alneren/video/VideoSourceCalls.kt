package com.alneren.video

import com.alneren.video.base.VideoSource

/** A source plays when it has an address (or a DAI asset key). */
fun VideoSource.isPlayable(): Boolean = canPlay()

/** The source is a live stream (its context's content type is LIVE). */
fun VideoSource.isLocal(): Boolean = isLive()

/** The analytics context the host hands with the source. */
fun VideoSource.contextMap(): MutableMap<String, Any?> = contextParams
