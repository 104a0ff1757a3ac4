package o;

/**
 * A value of type constructor F applied to A (the typeclass code's higher-kinded witness); its
 * callers read no member of it.
 */
public interface Kind<F, A> {
}
