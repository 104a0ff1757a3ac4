package com.alneren.video.drm

/**
 * The DRM licence provider named by the bridge; an unknown name is NONE.
 */
enum class DRMProvider {
    WIDEVINE,
    NONE;

    companion object {
        @JvmStatic
        fun fromValue(value: String?): DRMProvider =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
