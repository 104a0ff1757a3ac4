/*
 * The constructor creates two lists and discards them, so instances keep no state.
 */
package o;

import java.util.ArrayList;

final class ListHolder {
  ListHolder() {
    new ArrayList<>();
    new ArrayList<>();
  }
}
