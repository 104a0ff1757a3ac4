// Stand-in for Giphy's core SDK content ratings (not served by any registry): the constants the app
// names, nothing more.
package com.giphy.sdk.core.models.enums;

public enum RatingType {
    g,
    r,
    unrated,
    nsfw
}
