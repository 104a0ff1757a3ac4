// Stand-in for Giphy's UI SDK content types (not served by any registry): the constants the app
// names, nothing more.
package com.giphy.sdk.ui;

public enum GPHContentType {
    gif,
    sticker,
    emoji,
    recents
}
