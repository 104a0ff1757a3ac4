package o;

/**
 * The cycle type that the core module provides (o.CycleTypeFactory hands one out on each get()).
 */
public final class TypedValues$CycleType {
}
