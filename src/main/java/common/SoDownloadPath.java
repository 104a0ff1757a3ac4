/*
 * Wraps a non-null string path as a value type. Two instances are equal and hash alike exactly
 * when their strings are, and toString shows the value inside a fixed label.
 */
package common;

import kotlin.jvm.internal.Intrinsics;

public final class SoDownloadPath
{
    private final String value;
    
    public SoDownloadPath(final String value) {
        // A null value fails here, so equals and hashCode never see null.
        Intrinsics.checkNotNull(value, "value");
        this.value = value;
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SoDownloadPath)) {
            return false;
        }
        final SoDownloadPath other = (SoDownloadPath)o;
        return Intrinsics.areEqual(this.value, other.value);
    }
    
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public int hashCode() {
        return this.value.hashCode();
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("_So_Download_Path_String__(value=");
        sb.append(this.value);
        sb.append(')');
        return sb.toString();
    }
}
