/*
 * Holds an enabled flag and three strings as a value object that can be passed between Android
 * components through a Parcel. writeToParcel writes the flag as an int and then the three strings
 * in a fixed order. Creator.readFromParcel reads them back in that same order to rebuild an equal
 * instance, so the two methods must change together. equals, hashCode and toString use all four
 * fields, and any of the strings may be null.
 */
package com.alneren.video.base;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class WMDetails implements Parcelable {
    /**
     * None of the strings is checked, so null values are accepted and come back from the Parcel as
     * null.
     */
    public WMDetails(boolean enabled, String wmToken, String wmUrl, String wmKey) {
        this.enabled = enabled;
        this.wmToken = wmToken;
        this.wmUrl = wmUrl;
        this.wmKey = wmKey;
    }

    public static final Parcelable.Creator<WMDetails> CREATOR = new Creator();

    private boolean enabled;
    private String wmToken;
    private String wmUrl;
    private String wmKey;

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getWmToken() {
        return wmToken;
    }

    public final String getWmUrl() {
        return wmUrl;
    }

    public final String getWmKey() {
        return wmKey;
    }


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The flag is stored as 1 or 0, and readFromParcel turns it back into a boolean with
        // readInt() != 0, so any nonzero int would also read as true.
        out.writeInt(enabled ? 1 : 0);
        out.writeString(wmToken);
        out.writeString(wmUrl);
        out.writeString(wmKey);
    }

    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public static WMDetails[] createArray(int size) {
            return new WMDetails[size];
        }

        public static WMDetails readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the three readString calls take the
            // token, URL and key in the order writeToParcel wrote them.
            return new WMDetails(parcel.readInt() != 0, parcel.readString(), parcel.readString(), parcel.readString());
        }
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WMDetails)) return false;

        WMDetails wmDetails = (WMDetails) other;
        if (enabled != wmDetails.enabled) return false;
        if (!Intrinsics.areEqual(wmToken, wmDetails.wmToken)) return false;
        if (!Intrinsics.areEqual(wmUrl, wmDetails.wmUrl)) return false;
        if (!Intrinsics.areEqual(wmKey, wmDetails.wmKey)) return false;

        return true;
    }

    public int hashCode() {
        // Null strings contribute 0, so an enabled instance with all three strings null hashes to
        // ((1*31+0)*31+0)*31+0 = 29791.
        int result = enabled ? 1 : 0;
        result = result * 31 + (wmToken != null ? wmToken.hashCode() : 0);
        result = result * 31 + (wmUrl != null ? wmUrl.hashCode() : 0);
        result = result * 31 + (wmKey != null ? wmKey.hashCode() : 0);

        return result;
    }

    public String toString() {
        return ("WMDetails(enabled=" + enabled + ", wmToken=" + wmToken + ", wmUrl=" + wmUrl + ", wmKey=" + wmKey + ')');
    }
}
