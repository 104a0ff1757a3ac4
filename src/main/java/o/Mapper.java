package o;

import kotlin.jvm.functions.Function1;

/**
 * The typeclass code's function from A to B (a Kotlin {@code (A) -> B}): what map applies to the
 * value a kind holds, and what ap finds inside its second kind.
 */
public interface Mapper<A, B> extends Function1<A, B> {
}
