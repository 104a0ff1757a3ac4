package com.alneren.video.drm

/**
 * The DRM scheme a device plays protected video with (o.DrmInfo's type; its name is what the
 * player bridge hands to the script).
 */
enum class DRMType {
    WIDEVINE,
    PLAYREADY,
    CLEARKEY,
    NONE
}
