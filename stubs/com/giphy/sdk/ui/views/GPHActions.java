// Stand-in for Giphy's media actions (the SDK is not served by any registry): the actions a media
// long press offers. The app offers none, so no constant is needed here.
package com.giphy.sdk.ui.views;

public enum GPHActions {
}
