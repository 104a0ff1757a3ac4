// Stand-in for Giphy's core SDK rendition sizes (not served by any registry); the one size the app
// asks for.
package com.giphy.sdk.core.models.enums;

public enum RenditionType {
    downsizedSmall
}
