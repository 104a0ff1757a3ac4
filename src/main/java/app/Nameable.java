/*
 * Self-typed naming contract: withName returns the implementing target type.
 */
package app;

public interface Nameable<C extends Nameable.Target<C>> {

    public interface Target<C extends Target<C>> extends Nameable<C> {
    }

    C withName(String name);
}
