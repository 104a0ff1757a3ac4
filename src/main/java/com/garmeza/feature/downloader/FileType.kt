package com.garmeza.feature.downloader

/** The kinds of file the downloader fetches: a native library, a dex file or a zip archive. */
enum class FileType {
    SO,
    DEX,
    ZIP
}
