/*
 * Maps Giphy rating and request-type ordinals to small case numbers. The tables are filled once
 * when the class loads.
 */
package o;

import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.GPHRequestType;

// Ordinal lookup tables used by switches over Giphy enums
public final class GiphySwitchMaps {
    public static final int[] RATING_TYPE_CASES = new int[RatingType.values().length];
    public static final int[] REQUEST_TYPE_CASES;

    static {
        // The ratings r, unrated and nsfw map to 1, 2 and 3, so
        // RATING_TYPE_CASES[RatingType.nsfw.ordinal()] is 3. Any other rating reads 0.
        RATING_TYPE_CASES[RatingType.r.ordinal()] = 1;
        RATING_TYPE_CASES[RatingType.unrated.ordinal()] = 2;
        RATING_TYPE_CASES[RatingType.nsfw.ordinal()] = 3;
        // This table is sized from GPHRequestType. Trending through animate map to 1 through 5,
        // and unlisted types read 0.
        REQUEST_TYPE_CASES = new int[GPHRequestType.values().length];
        REQUEST_TYPE_CASES[GPHRequestType.trending.ordinal()] = 1;
        REQUEST_TYPE_CASES[GPHRequestType.search.ordinal()] = 2;
        REQUEST_TYPE_CASES[GPHRequestType.emoji.ordinal()] = 3;
        REQUEST_TYPE_CASES[GPHRequestType.recents.ordinal()] = 4;
        REQUEST_TYPE_CASES[GPHRequestType.animate.ordinal()] = 5;
    }
}
