package o;

/**
 * The base class of o.RangeInfo; no caller calls a member of it.
 */
public abstract class BaseRange<T> {
}
