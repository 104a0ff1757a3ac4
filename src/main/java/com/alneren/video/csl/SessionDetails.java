/*
 * Carries a base URL, a session id and a ttl integer between Android components through a Parcel.
 * The constructor rejects null strings, so every instance has both strings set, including one
 * rebuilt by Creator.readFromParcel. That is why hashCode can call hashCode on them without null
 * guards. writeToParcel writes string, string, int, and readFromParcel must read them in exactly
 * that order. Equality and hashing cover all three fields.
 */
package com.alneren.video.csl;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDetails implements Parcelable {
    /**
     * Intrinsics.checkNotNullParameter is called on both strings first, so a missing baseUrl or sessionId is
     * rejected before any field is set.
     */
    public SessionDetails(String baseUrl, String sessionId, int ttl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        this.baseUrl = baseUrl;
        this.sessionId = sessionId;
        this.ttl = ttl;
    }

    public static final Parcelable.Creator<SessionDetails> CREATOR = new Creator();

    private final String baseUrl;

    public final String getSessionId() {
        return sessionId;
    }

    private final String sessionId;

    public final String getBaseUrl() {
        return baseUrl;
    }

    public final int getTtl() {
        return ttl;
    }

    private final int ttl;


    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(baseUrl);
        out.writeString(sessionId);
        // The ttl is written last, after both strings, to match the readInt that ends
        // readFromParcel.
        out.writeInt(ttl);
    }

    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }

        public static SessionDetails[] createArray(int size) {
            return new SessionDetails[size];
        }

        public static SessionDetails readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel yields null for either string, the constructor's checks throw instead
            // of building a partial object. Arguments are read left to right, so baseUrl is read
            // before sessionId.
            return new SessionDetails(parcel.readString(), parcel.readString(), parcel.readInt());
        }
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SessionDetails)) return false;

        SessionDetails sessionDetails = (SessionDetails) other;

        if (!Intrinsics.areEqual(baseUrl, sessionDetails.baseUrl)) {
            return false;
        }

        if (!Intrinsics.areEqual(sessionId, sessionDetails.sessionId)) {
            return false;
        }

        if (ttl != sessionDetails.ttl) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        // The ttl is added unscaled in the last step, so two sessions that differ only in ttl have
        // hashes that differ by exactly the difference in ttl.
        int result = baseUrl.hashCode();

        result = result * 31 + sessionId.hashCode();

        result = result * 31 + ttl;


        return result;
    }

    public String toString() {
        return ("SessionDetails(baseUrl=" + baseUrl + ", sessionId=" + sessionId + ", ttl=" + ttl + ')');
    }
}
