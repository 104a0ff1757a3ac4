// Stand-in for Giphy's rendition load-step actions (the SDK is not served by any registry): what a
// GIF view does once a rendition has loaded. No file of the app names a constant, so none is here.
package com.giphy.sdk.ui.drawables;

public enum GifStepAction {
}
