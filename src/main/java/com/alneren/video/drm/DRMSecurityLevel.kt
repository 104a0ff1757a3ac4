package com.alneren.video.drm

/**
 * The security level of a device's DRM (o.DrmInfo's level): L1 decrypts and decodes in trusted
 * hardware, L3 in software only; NONE where no DRM is available.
 */
enum class DRMSecurityLevel {
    L1,
    L2,
    L3,
    NONE
}
