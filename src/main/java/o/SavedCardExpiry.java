/*
 * Holds a card expiry as year and month strings plus an expired flag, with equals, hashCode and
 * toString over all three. The four-argument constructor takes a bit mask that picks which
 * arguments are replaced by defaults: "" for year and month, false for the flag.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

public final class SavedCardExpiry {
    private final boolean isExpired;
    private final String month;
    private final String year;

    public SavedCardExpiry(String year, String month, boolean isExpired) {
        Intrinsics.checkNotNullParameter(year, "year");
        Intrinsics.checkNotNullParameter(month, "month");
        this.year = year;
        this.month = month;
        this.isExpired = isExpired;
    }

    public final String getYear() {
        return this.year;
    }

    public final String getMonth() {
        return this.month;
    }

    /**
     * Bit 1 defaults year, bit 2 month and bit 4 the flag; for example, mask 2 keeps str and z but
     * sets month to "".
     */
    public SavedCardExpiry(String str, String str2, boolean z, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, (i & 4) != 0 ? false : z);
    }

    public SavedCardExpiry() {
        // Mask 7 sets all three bits, so both nulls become "" before the main constructor's null
        // checks.
        this(null, null, false, 7);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedCardExpiry)) {
            return false;
        }
        SavedCardExpiry savedCardExpiry = (SavedCardExpiry) other;
        if (!Intrinsics.areEqual((Object) this.year, (Object) savedCardExpiry.year)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.month, (Object) savedCardExpiry.month)) {
            return false;
        }
        return this.isExpired == savedCardExpiry.isExpired;
    }

    @Override
    public int hashCode() {
        int hashCode = this.year.hashCode();
        int hashCode2 = this.month.hashCode();
        boolean z = this.isExpired;
        int i = z ? 1 : 0;
        return (((hashCode * 31) + hashCode2) * 31) + i;
    }

    @Override
    public String toString() {
        String str = this.year;
        String str2 = this.month;
        boolean z = this.isExpired;
        return "SavedCardExpiry(year=" + str + ", month=" + str2 + ", isExpired=" + z + ")";
    }
}
