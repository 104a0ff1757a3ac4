/*
 * Abstract pair of two strings, created through the of factory.
 */
package o;

abstract class StringPair {
    public abstract String first();
    public abstract String second();

    static StringPair of(String first, String second) {
        return new StringPairImpl(first, second);
    }

}
