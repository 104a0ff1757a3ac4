// Stand-in for Giphy's media model (the SDK is not served by any registry): a GIF or sticker as
// the Giphy service describes it: its id, its type and its renditions (the original one).
package com.giphy.sdk.core.models;

import com.giphy.sdk.core.models.enums.MediaType;

public class Media {
    private final String id;
    private final MediaType type;
    private final Images images;

    /** A media the service has not described (no id, type or renditions). */
    public Media() {
        this(null, null, null);
    }

    public Media(String id, MediaType type, Images images) {
        this.id = id;
        this.type = type;
        this.images = images;
    }

    public String getId() {
        return id;
    }

    public MediaType getType() {
        return type;
    }

    public Images getImages() {
        return images;
    }
}
