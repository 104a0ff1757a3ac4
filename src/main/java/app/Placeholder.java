/*
 * Stateless singleton used as a placeholder value, with INSTANCE as its only object.
 */
package app;

public final class Placeholder {
    public static final Placeholder INSTANCE = new Placeholder();

    private Placeholder() {
    }
}
