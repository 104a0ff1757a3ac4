package o;

/**
 * The type o.RangeInfo implements; no caller calls a member of it.
 */
public interface RangeSource<T> {
}
