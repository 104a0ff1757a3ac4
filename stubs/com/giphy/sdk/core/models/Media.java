// Stand-in for Giphy's media model (the SDK is not served by any registry): a GIF or sticker as
// the Giphy service describes it. No Giphy service runs here, so no media is ever loaded; callers
// only pass it along.
package com.giphy.sdk.core.models;

public class Media {
}
