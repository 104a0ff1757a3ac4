/*
 * Converts one input to a result, possibly throwing a caller-chosen Throwable type.
 */
package o;

public interface Converter<TInput, TResult, TException extends Throwable> {
    TResult convert(TInput p1) throws TException;
}
