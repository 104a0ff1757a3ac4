package com.alneren.video.models

/** Where a session's video plays: on this device, or on a remote (cast) receiver. */
enum class VideoHostType {
    MOBILE,
    REMOTE
}
