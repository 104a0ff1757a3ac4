/*
 * Reads and writes a Parcelable behind an int presence marker, and checks that a parcel has no
 * unread bytes left.
 */
package o;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelUtils {
    public static void ensureFullyConsumed(Parcel parcel) {
        int dataAvail = parcel.dataAvail();
        // Any unread byte means the reader consumed less than was written; the exception message
        // gives the count.
        if (dataAvail > 0) {
            StringBuilder sb = new StringBuilder("Parcel data not fully consumed, unread size: ");
            sb.append(dataAvail);
            throw new BadParcelableException(sb.toString());
        }
    }

    // A leading 0 marks a null value.
    public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator creator) {
        if (parcel.readInt() == 0) {
            return null;
        }
        return (Parcelable) creator.createFromParcel(parcel);
    }

    public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
        // Writes 1 as the marker that readParcelable tests. The parcelable must be non-null, since
        // writeToParcel is called on it directly.
        parcel.writeInt(1);
        parcelable.writeToParcel(parcel, 0);
    }
}
