package o;

/**
 * A value of the type constructor F applied to A. It has no members: data types such as Tuple12
 * implement it so typeclass code can take them as F of A, and the tuples nest it one type
 * parameter at a time.
 */
public interface HigherKind<F, A> {
}
