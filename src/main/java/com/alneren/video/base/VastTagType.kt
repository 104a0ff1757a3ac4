package com.alneren.video.base

/**
 * The kind of a VAST tag id: a bumper plays before the break's ads.
 */
enum class VastTagType {
    BUMPER,
    AD
}
