package com.app.dream11.dream11

/**
 * A downloadable artifact: what it is and for which app version and ABI, where it is stored, and
 * whether it has been downloaded and installed yet.
 */
interface ArtifactMetaData {
    val artifactName: String
    val appVersion: String
    val platformArchitecture: PlatformArchitecture
    val artifactType: ArtifactType
    var storagePath: String
    var isDownloaded: Boolean
    var isInstalled: Boolean
}
