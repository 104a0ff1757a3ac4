package com.instabug.library.tracking

import com.instabug.library.logscollection.LogsCollection

/** Where the SDK's trackers of the app's screens and steps are registered. */
interface TrackingRegistry

/** The SDK's trackers and the logs they collect. */
class TrackingProvider : TrackingRegistry, LogsCollection
