/*
 * Describes a licence request: a licence URL, an optional header map and a DRMProvider value,
 * packed into a Parcel for transfer between Android components. The nullable map is written as a
 * presence flag, then a count, then key/value pairs. The provider is written by its enum name, so
 * Creator.readFromParcel can restore it with valueOf. Identity is narrower than the fields: getKey
 * joins the provider name and the URL, and equals and hashCode use only that key, so instances
 * with different headers are equal when provider and URL match.
 */
package com.alneren.video.drm;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DRMDetails implements Parcelable {
    public DRMDetails(String licenceUrl, Map<String, String> headers, DRMProvider provider) {
        Intrinsics.checkNotNullParameter(licenceUrl, "licenceUrl");
        Intrinsics.checkNotNullParameter(provider, "provider");
        this.licenceUrl = licenceUrl;
        this.headers = headers;
        this.provider = provider;
    }

    public static final Parcelable.Creator<DRMDetails> CREATOR = new Creator();

    private String licenceUrl;
    private Map<String, String> headers;
    private DRMProvider provider;

    public final String getLicenceUrl() {
        return licenceUrl;
    }

    public final Map<String, String> getHeaders() {
        return headers;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(android.os.Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(licenceUrl);

        Map<String, String> map = headers;
        // A flag of 0 marks a null map and keeps it distinct from an empty one, which writes 1
        // followed by a size of 0.
        if (map == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(map.size());

            // Entries are written in the map's iteration order, and reading them into a
            // LinkedHashMap keeps that order on the receiving side.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                out.writeString(entry.getKey());
                out.writeString(entry.getValue());
            }
        }

        out.writeString(provider.name());
    }

    public final String getKey() {
        // The name is joined directly to the URL, so a provider named P with URL u gives the key
        // "Pu".
        return provider.name() + licenceUrl;
    }

    public static final class Creator implements Parcelable.Creator {
        public Object createFromParcel(android.os.Parcel parcel) {
            return readFromParcel(parcel);
        }

        public static DRMDetails readFromParcel(android.os.Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            String licenceUrl = parcel.readString();

            Map<String, String> headers = null;
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                headers = new LinkedHashMap<>(size);

                // The loop stops when i reaches the written size, so a size of 0 leaves an empty,
                // non-null map.
                for (int i = 0; i != size; i++) {
                    headers.put(parcel.readString(), parcel.readString());
                }
            }
            String provider = parcel.readString();

            // valueOf throws IllegalArgumentException when the stored name matches no DRMProvider
            // constant, so writer and reader must share the same constant names.
            return new DRMDetails(licenceUrl, headers, DRMProvider.valueOf(provider));
        }

        public static DRMDetails[] createArray(int size) {
            return new DRMDetails[size];
        }

        public Object[] newArray(int size) {
            return createArray(size);
        }
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails the instanceof test and returns false. There is no identity
        // shortcut, so even the same object goes through the key comparison.
        if (!(o instanceof DRMDetails)) {
            return false;
        }
        return Intrinsics.areEqual(getKey(), ((DRMDetails) o).getKey());
    }

    @Override
    public int hashCode() {
        // Equality is decided by the key alone, so the hash must follow it
        return getKey().hashCode();
    }

    @Override
    public String toString() {
        return ("DRMDetails(licenceUrl=" + licenceUrl + ", headers=" + headers + ", provider=" + provider + ')');
    }
}
