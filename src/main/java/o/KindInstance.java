package o;

/**
 * A typeclass instance over the kind F; ComparableKeyInstance extends it and adds nothing.
 */
public interface KindInstance<F> {
}
