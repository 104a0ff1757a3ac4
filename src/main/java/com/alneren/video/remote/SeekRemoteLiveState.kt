package com.alneren.video.remote

/** Where a seek to the live edge on a cast device stands: none, asked for, or done. */
enum class SeekRemoteLiveState {
    IDLE,
    START,
    COMPLETED,
}
