/*
 * Immutable boolean wrapper with value equality: instances compare and hash only by their enabled
 * flag, and toString prints that flag under a fixed label.
 */
package o;

public final class SduiEnabledFlag {
    private final boolean enabled;

    public SduiEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SduiEnabledFlag)) {
            return false;
        }
        return this.enabled == ((SduiEnabledFlag) obj).enabled;
    }

    /**
     * Returns 1 for true and 0 for false, so equal instances always hash alike.
     */
    public int hashCode() {
        boolean flag = this.enabled;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "_Is_Sdui_Enabled_Boolean__(value=" + this.enabled + ')';
    }
}
