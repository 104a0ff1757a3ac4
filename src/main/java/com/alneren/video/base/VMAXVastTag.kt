package com.alneren.video.base

/**
 * A VMAX ad space id with its VastTagType name.
 */
data class VMAXVastTag(val id: String, val type: String?)
