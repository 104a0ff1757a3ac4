/*
 * Carries whether the collect instrument is enabled and an optional health record, and can be
 * passed between Android components as a Parcelable. writeToParcel and Creator.createFromParcel
 * share one layout: an int for the flag, an int marking whether health follows, then the health
 * record's own parcel data.
 */
package com.alralin.commons.upi;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UpiCollectAvailability implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<UpiCollectAvailability> CREATOR = new Creator();
    private final UpiAppHealth health;
    private final boolean isInstrumentEnabled;

    public UpiCollectAvailability() {
        // Mask 3 sets both default bits, so this builds an instance with the flag false and no
        // health.
        this(false, null, 3, null);
    }

    public UpiCollectAvailability(boolean isInstrumentEnabled, UpiAppHealth health) {
        this.isInstrumentEnabled = isInstrumentEnabled;
        this.health = health;
    }

    // Bit 1 of the mask defaults isInstrumentEnabled to false, bit 2 defaults health to null
    public UpiCollectAvailability(boolean isInstrumentEnabled, UpiAppHealth upiAppHealth, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isInstrumentEnabled, (mask & 2) != 0 ? null : upiAppHealth);
    }

    public static final class Creator implements Parcelable.Creator<UpiCollectAvailability> {
        @Override // android.os.Parcelable.Creator
        public final UpiCollectAvailability createFromParcel(Parcel in) {
            UpiAppHealth upiAppHealth = null;
            Intrinsics.checkNotNullParameter(in, "parcel");
            boolean isInstrumentEnabled = in.readInt() != 0;
            boolean hasHealth = true;
            // A zero marker means the writer had no health, so nothing more is read; any other
            // value hands the rest of the parcel to UpiAppHealth's creator.
            if (in.readInt() == 0) {
                hasHealth = false;
                upiAppHealth = null;
            }
            if (hasHealth) {
                upiAppHealth = UpiAppHealth.CREATOR.createFromParcel(in);
            }
            return new UpiCollectAvailability(isInstrumentEnabled, upiAppHealth);
        }

        @Override // android.os.Parcelable.Creator
        public final UpiCollectAvailability[] newArray(int size) {
            // Returns an array of nulls for the framework to fill.
            return new UpiCollectAvailability[size];
        }
    }

    public final UpiAppHealth getHealth() {
        return this.health;
    }

    public final boolean isInstrumentEnabled() {
        return this.isInstrumentEnabled;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Writing 1 or 0 as an int pairs with the readInt() != 0 test on the reading side.
        out.writeInt(this.isInstrumentEnabled ? 1 : 0);
        UpiAppHealth upiAppHealth = this.health;
        // The 0 or 1 marker must be written before the health data so the reader knows whether to
        // parse it; changing this order breaks every parcel read back by createFromParcel.
        if (upiAppHealth == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        upiAppHealth.writeToParcel(out, flags);
    }
}
