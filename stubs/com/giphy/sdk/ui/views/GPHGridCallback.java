// Stand-in for Giphy's UI SDK grid callback (not served by any registry); the grid tells it how
// many results it shows and which media the user picked.
package com.giphy.sdk.ui.views;

import com.giphy.sdk.core.models.Media;

public interface GPHGridCallback {
    void contentDidUpdate(int resultCount);

    void didSelectMedia(Media media);
}
