package o;

public final class ReportCategory {
    private final String value;

    public ReportCategory(String str) {
        NullSafety.checkParameterNotNull(str, "value");
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Equality and hash depend only on value. The constructor rejects null, so hashCode cannot
     * fail.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReportCategory)) {
            return false;
        }
        if (!NullSafety.areEqual((Object) this.value, (Object) ((ReportCategory) obj).value)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.value.hashCode();
    }

    public String toString() {
        return "__Report_Category_String_(value=" + this.value + ')';
    }
}
