package com.alneren.video.base

/**
 * Which IMA integration plays a DAI stream: the core SDK requests the stream URL itself, the
 * ExoPlayer extension inserts through the media source factory; NO_SDK plays without ads.
 */
enum class DAISDKType {
    IMA_DAI_CORE,
    IMA_DAI_EXTENSION,
    NO_SDK;

    companion object {
        fun fromValue(value: String?): DAISDKType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NO_SDK
    }
}
