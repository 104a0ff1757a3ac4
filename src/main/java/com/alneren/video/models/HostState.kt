package com.alneren.video.models

/**
 * The state of the view that hosts a player, in the order a host goes through it (the player
 * moves a host forward only, so the order matters).
 */
enum class HostState {
    CREATED,
    ATTACHED,
    RESUMED,
    PAUSED,
    DEATTACHED,
    DESTROYED
}
