package com.alneren.video.models

import java.util.Locale

/**
 * How a stream is delivered. The bridge's deliveryType names one by its name; when it names none,
 * the URL's extension decides (".m3u8" HLS, ".mpd" DASH, ".mp4" MP4), else UNKNOWN.
 */
enum class VideoType {
    HLS,
    DASH,
    MP4,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun getVideoType(deliveryType: String?, url: String?): VideoType {
            val named = values().firstOrNull { it.name.equals(deliveryType, ignoreCase = true) }
            if (named != null && named != UNKNOWN) {
                return named
            }
            val path = (url ?: "").substringBefore('?').lowercase(Locale.US)
            return when {
                path.endsWith(".m3u8") -> HLS
                path.endsWith(".mpd") -> DASH
                path.endsWith(".mp4") -> MP4
                else -> UNKNOWN
            }
        }
    }
}
