package o;

/** A type of the value sources (see ValueSource). */
public interface ItemHolder<T> {
}
