/*
 * wrap() avoids double wrapping: a WrappedRange comes back as is.
 */
package o;

public abstract class RangeInfo<T> extends BaseRange<T> implements RangeSource<T> {
   public final RangeInfo<T> wrap() {
      return this instanceof WrappedRange ? this : (RangeInfo<T>)(new WrappedRange(this));
   }
}
