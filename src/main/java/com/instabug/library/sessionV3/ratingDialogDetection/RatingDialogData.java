/*
 * Immutable value holding when a rating dialog ended, how long it was shown and, optionally, how
 * long the keyboard was visible, all in microseconds, with value-based equals, hashCode and
 * toString.
 */
package com.instabug.library.sessionV3.ratingDialogDetection;

import kotlin.jvm.internal.Intrinsics;

/**
 * Information about a rating dialog interaction.
 */
public final class RatingDialogData {
    private final long endTimeStampMicros;
    private final long dialogDurationMicros;
    /**
     * Null when no keyboard time was recorded; RatingDialogDataMapper then leaves its key out.
     */
    private final Long keyboardDurationMicros;

    public RatingDialogData(long endTimeStampMicros, long dialogDurationMicros, Long keyboardDurationMicros) {
        this.endTimeStampMicros = endTimeStampMicros;
        this.dialogDurationMicros = dialogDurationMicros;
        this.keyboardDurationMicros = keyboardDurationMicros;
    }

    public final long getDialogDurationMicros() {
        return this.dialogDurationMicros;
    }

    public final long getEndTimeStampMicros() {
        return this.endTimeStampMicros;
    }

    public final Long getKeyboardDurationMicros() {
        return this.keyboardDurationMicros;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RatingDialogData)) {
            return false;
        }
        RatingDialogData ratingDialogData = (RatingDialogData) other;

        if (this.endTimeStampMicros != ratingDialogData.endTimeStampMicros) {
            return false;
        }

        if (this.dialogDurationMicros != ratingDialogData.dialogDurationMicros) {
            return false;
        }

        // Intrinsics.areEqual treats two nulls as equal and otherwise compares with equals.
        if (!Intrinsics.areEqual(this.keyboardDurationMicros, ratingDialogData.keyboardDurationMicros)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // Combines the fields as (h(end) * 31 + h(dialog)) * 31 + h(keyboard), with a null
        // keyboard duration counted as 0. For example, end 5, dialog 2 and no keyboard give (5 *
        // 31 + 2) * 31 = 4867.
        int result = Long.hashCode(this.endTimeStampMicros);

        int result2 = Long.hashCode(this.dialogDurationMicros);

        Long l = this.keyboardDurationMicros;

        int result3 = result * 31 + result2;

        int result4 = result3 * 31;

        int result5 = l == null ? 0 : l.hashCode();

        return result4 + result5;
    }

    public String toString() {
        final String valueOf = String.valueOf(this.endTimeStampMicros);
        final String valueOf2 = String.valueOf(this.dialogDurationMicros);

        return "RatingDialogData(endTimeStampMicros=" + valueOf + ", dialogDurationMicros=" + valueOf2 + ", keyboardDurationMicros=" + this.keyboardDurationMicros + ')';
    }
}
