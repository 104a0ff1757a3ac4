package com.instabug.library.visualusersteps.manual.configuration

/** Whether the app's manual screenshots are taken (the server's switch). */
interface ManualScreenshotConfiguration {
    var isEnabled: Boolean
}
