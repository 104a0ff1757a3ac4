package com.alneren.video.players.alneren

/** Whether each player view keeps its own ExoPlayer (released with the view) or reuses one. */
enum class PlayerInstanceType {
    SINGLE_INSTANCE,
    MULTIPLE_INSTANCE,
}
