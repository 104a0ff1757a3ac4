/*
 * Static argument checks that throw on bad input and otherwise return the argument unchanged, so a
 * call can sit inside an assignment.
 */
package o;

import java.util.Objects;

/**
 * 参数检查工具
 * */
public final class Checks {
  static {
    new ObjectEqualityComparator();
  }
  static final class ObjectEqualityComparator implements Equivalence<Object, Object> {
    @Override
    public boolean equivalent(Object a, Object b) {
        return Objects.equals(a, b);
    }
  }
  public static int checkPositive(int value, String objectName) {
    // Zero and negative values fail; for example, checkPositive(0, "size") throws with "size > 0
    // required but it was 0".
    if (!(value > 0)) {
      throw new IllegalArgumentException(objectName + " > 0 required but it was " + value);
    }
    return value;
  }
  public static <T> T notNull(T reference, String name) {
    if (reference == null) {
      throw new NullPointerException(name + " must not be null");
    }
    return reference;
  }
  public static boolean equal(Object a, Object b) {
    return Objects.equals(a, b);
  }
}
