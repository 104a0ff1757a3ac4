package com.instabug.library.logscollection

/** The logs that the SDK's trackers collected. */
interface LogsCollection
