// Stand-in for Giphy's media types (the SDK is not served by any registry): the constants the app
// names, nothing more.
package com.giphy.sdk.core.models.enums;

public enum MediaType {
    gif,
    sticker,
    emoji
}
