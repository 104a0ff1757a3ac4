/*
 * Supplies thread count limits by passing fixed base values through the injected constraint
 * applier, so each call returns the applier's result for 200 (high and default limits) or 100 (low
 * limit) rather than the raw number.
 */
package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLimitsProvider implements ThreadLimitProvider {

    private final LimitConstraintApplier limitApplier;

    public ThreadLimitsProvider(LimitConstraintApplier limitConstraintApplier) {
        Intrinsics.checkNotNullParameter(limitConstraintApplier, "limitConstraintApplier");
        this.limitApplier = limitConstraintApplier;
    }


    @Override
    public int getHighLimit() {
        return limitApplier.applyConstraints(200);
    }

    @Override
    public int getLowLimit() {
        return limitApplier.applyConstraints(100);
    }

    @Override
    public int getDefaultLimit() {
        return limitApplier.applyConstraints(200);
    }
}
