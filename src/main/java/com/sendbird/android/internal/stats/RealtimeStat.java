/*
 * Abstract base for realtime stats; mask 6 lets BaseStat default its second and third constructor
 * arguments.
 */
package com.sendbird.android.internal.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class RealtimeStat extends BaseStat {
    private RealtimeStat(StatType statType) {
        super(statType, 0, null, 6, null);
    }

    public RealtimeStat(StatType statType, DefaultConstructorMarker marker) {
        this(statType);
    }
}
