package com.alneren.video.models

/**
 * The player implementation a source plays on; ALNEREN (the ExoPlayer view) is the only one and
 * the default for any other value.
 */
enum class PlayerType {
    ALNEREN;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): PlayerType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ALNEREN
    }
}
