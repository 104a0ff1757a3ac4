/*
 * Immutable boolean wrapper with value equality: instances compare and hash by their one flag, and
 * toString prints it under a fixed label.
 */
package o;

public final class ReplyFlag {
    private final boolean value;

    public ReplyFlag(boolean value) {
        this.value = value;
    }

    public final boolean getValue() {
        return this.value;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReplyFlag)) {
            return false;
        }
        return this.value == ((ReplyFlag) obj).value;
    }

    /**
     * Yields 1 for true and 0 for false, which keeps it consistent with equals.
     */
    public int hashCode() {
        boolean flag = this.value;
        if (flag) {
            return 1;
        }
        return flag ? 1 : 0;
    }

    public String toString() {
        return "_Is_Reply_Boolean_(value=" + this.value + ')';
    }
}
