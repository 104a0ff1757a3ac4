package com.alneren.video.session

/**
 * Where a video session stands: made, loading its source into the player, loaded, started,
 * playing, paused, resumed after a pause or suspension, suspended (its player handed over or
 * its host gone), finished or failed.
 */
enum class VideoSessionState {
    CREATED,
    LOADING,
    LOADED,
    STARTED,
    PLAYING,
    PAUSED,
    RESUMED,
    SUSPENDED,
    FINISHED,
    ERROR
}
