package o;

import com.giphy.sdk.core.models.enums.RatingType;
import com.giphy.sdk.ui.GPHRequestType;

// Ordinal lookup tables used by switches over Giphy enums
public final class GiphySwitchMaps {
    /**
     * Each array maps an enum ordinal to a case number starting at 1. Constants not listed stay 0,
     * which matches no case.
     */
    public static final int[] RATING_TYPE_CASES = new int[RatingType.values().length];
    public static final int[] $SwitchMap$com$giphy$sdk$ui$GPHRequestType;

    static {
        RATING_TYPE_CASES[RatingType.r.ordinal()] = 1;
        RATING_TYPE_CASES[RatingType.unrated.ordinal()] = 2;
        RATING_TYPE_CASES[RatingType.nsfw.ordinal()] = 3;
        // Sized from values() when the class loads, so a constant added to the enum later gets
        // slot 0 rather than an index error.
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType = new int[GPHRequestType.values().length];
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.trending.ordinal()] = 1;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.search.ordinal()] = 2;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.emoji.ordinal()] = 3;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.recents.ordinal()] = 4;
        $SwitchMap$com$giphy$sdk$ui$GPHRequestType[GPHRequestType.animate.ordinal()] = 5;
    }
}
