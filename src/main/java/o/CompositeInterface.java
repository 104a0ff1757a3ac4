/*
 * Declares one type that combines BaseInterface and MixinInterface and adds no members.
 */
package o;

public interface CompositeInterface extends BaseInterface, MixinInterface {
}
