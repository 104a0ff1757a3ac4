// Stand-in for Giphy's media actions popup (the SDK is not served by any registry): it keeps the
// media its actions apply to.
package com.giphy.sdk.ui.views;

import android.content.Context;

import com.giphy.sdk.core.models.Media;

public class GPHMediaActionsView {
    private final GPHActions[] actions;
    private Media media;

    public GPHMediaActionsView(Context context, GPHActions[] actions) {
        this.actions = actions;
    }

    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        this.media = media;
    }
}
