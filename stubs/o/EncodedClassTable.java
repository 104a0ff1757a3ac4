// Stand-in that refuses: the encoded class table behind the code's hidden class names is not
// part of this source, and is neither rebuilt nor decoded here.
package o;

public final class EncodedClassTable {
  private EncodedClassTable() {
  }

  public static Object lookup(char key, int row, int column) {
    throw new UnsupportedOperationException("The encoded class table is not part of this source");
  }
}
