/*
 * Factory whose create method returns a fresh DefaultStrategy on every call.
 */
package o;

public final class Strategies
{
    public static Strategy create() {
        return new DefaultStrategy();
    }
}
