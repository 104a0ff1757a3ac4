/*
 * One-method interface whose removeHead call yields a removeAt value.
 */
package o;

public interface Drainable {
    removeAt removeHead();
}
