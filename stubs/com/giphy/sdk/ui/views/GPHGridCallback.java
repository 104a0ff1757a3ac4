// Stand-in for Giphy's UI SDK grid callback (not served by any registry); the grid tells it how
// many results it shows.
package com.giphy.sdk.ui.views;

public interface GPHGridCallback {
    void contentDidUpdate(int resultCount);
}
