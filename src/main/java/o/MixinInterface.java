package o;

/**
 * Mixin that CompositeInterface joins with BaseInterface.
 */
public interface MixinInterface {
}
