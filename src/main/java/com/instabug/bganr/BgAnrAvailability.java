package com.instabug.bganr;

import kotlin.Pair;
import kotlin.TuplesKt;

public abstract class BgAnrAvailability {
    /**
     * A single shared pair mapping "bg_anr_availability" to true.
     */
    private static final Pair availability = TuplesKt.to("bg_anr_availability", Boolean.TRUE);

    /** The same pair, as the preference entry of the stored availability reads it. */
    @SuppressWarnings("unchecked")
    public static final Pair<String, Boolean> AVAILABILITY = (Pair<String, Boolean>) availability;

    public static final Pair getAvailability() {
        return availability;
    }
}
