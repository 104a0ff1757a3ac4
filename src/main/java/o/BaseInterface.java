package o;

/**
 * Base that CompositeInterface joins with MixinInterface.
 */
public interface BaseInterface {
}
