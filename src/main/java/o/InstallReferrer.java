/*
 * Holds a required String: the constructor rejects null through Kotlin's parameter check, so
 * equals and hashCode can call the value's own methods directly without a guard.
 */
package o;

/**
 * Immutable wrapper around one String, compared and hashed by that value alone.
 */
public final class InstallReferrer {
    private final String value;

    public InstallReferrer(String value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InstallReferrer)) {
            return false;
        }
        return this.value.equals(((InstallReferrer) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        // The text wraps the raw value, so a value of abc prints as
        // _Install_Referrer_String_(value=abc).
        return "_Install_Referrer_String_(value=" + this.value + ")";
    }
}
