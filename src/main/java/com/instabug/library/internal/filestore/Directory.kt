package com.instabug.library.internal.filestore

import java.io.File

/**
 * A directory of the SDK's file store: a [File] that the store's operations work in.
 */
open class Directory : File {
    constructor(parent: File, child: String) : super(parent, child)
    constructor(path: String) : super(path)
}

/** Makes the store's directory of a kind, or null when it can't be had yet. */
interface DirectoryFactory<out T : Directory?> : () -> T
