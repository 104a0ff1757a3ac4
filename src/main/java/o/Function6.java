/*
 * Kotlin-style function type taking six arguments and returning R from invoke.
 */
package o;
import kotlin.jvm.internal.FunctionBase;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends FunctionBase<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4, P5 p5, P6 p6);
}
