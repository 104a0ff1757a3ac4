/*
 * Extends Kotlin's Function with the number of parameters the function takes.
 */
package o;

import kotlin.Function;

public interface Sized<R> extends Function<R> {
  int getArity();
}
