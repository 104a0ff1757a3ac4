package o;

/**
 * Maps the value a source gives to the value a {@link LambdaValueSupplier} answers.
 */
public interface ValueFunction {
    Object apply(Object value);
}
