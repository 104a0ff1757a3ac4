package o;

/**
 * The wrapper that o.RangeInfo.wrap() puts around a range, at most once; it keeps the range it wraps.
 */
public final class WrappedRange<T> extends RangeInfo<T> {
    private final RangeInfo<T> range;

    public WrappedRange(RangeInfo<T> range) {
        this.range = range;
    }

    public RangeInfo<T> getRange() {
        return range;
    }
}
