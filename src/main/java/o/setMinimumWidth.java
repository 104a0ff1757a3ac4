package o;

/**
 * Holds one annotated field; valueOf returns that same reference without copying.
 */
public final class setMinimumWidth {
    @ResourcesCompat$Api23Impl(value = "data")
    @inflateColorStateList
    private setPreventCornerOverlap data;

    public final setPreventCornerOverlap valueOf() {
        return this.data;
    }
}
