/*
 * Generic helper returning its argument unchanged, with its static type kept.
 */
package common;

public final class Identity {

  public static <T> T of(T object) {
    return object;
  }
}
