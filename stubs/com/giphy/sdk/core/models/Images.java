// Stand-in for Giphy's renditions of a media (the SDK is not served by any registry): the original.
package com.giphy.sdk.core.models;

public class Images {
    private final Image original;

    public Images(Image original) {
        this.original = original;
    }

    public Image getOriginal() {
        return original;
    }
}
