package com.garmeza.feature.downloader

/** The kinds of artifact file the downloader fetches: native library, dex, or zip archive. */
enum class FileType {
    SO,
    DEX,
    ZIP
}
