package com.alneren.video.players.alneren.vmax

/**
 * Where an ad break sits in the content.
 */
enum class AdPosition {
    PREROLL,
    MIDROLL
}
