/*
 * Maps a down flag and a health message to one of three states, ranked from 0 for UP to 2 for
 * DOWN, so callers can compare severity by rank.
 */
package com.alralin.commons;

import android.text.TextUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public enum HealthStatus {
    UP(0),
    FLUCTUATING(1),
    DOWN(2),
    ;

    private final int rank;

    HealthStatus(int rank) {
        this.rank = rank;
    }

    public final int getRank() {
        return rank;
    }

    public static HealthStatus getObject(boolean down, String healthMessage) {
        return Companion.getObject(down, healthMessage);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final HealthStatus getObject(boolean down, String healthMessage) {
            Intrinsics.checkNotNullParameter(healthMessage, "healthMessage");
            // The down flag wins over any message; otherwise a non-empty message means
            // FLUCTUATING. For example (false, "slow") gives FLUCTUATING and (false, "") gives UP,
            // while a null message throws in the check above before reaching here.
            return down ? DOWN : !TextUtils.isEmpty((CharSequence) healthMessage) ? FLUCTUATING : UP;
        }
    }

    public static final HealthStatus.Companion Companion = new HealthStatus.Companion(null);
}
