// Stand-in for Giphy's UI SDK request types (not served by any registry): the constants the app
// names, nothing more.
package com.giphy.sdk.ui;

public enum GPHRequestType {
    trending,
    search,
    emoji,
    recents,
    animate
}
