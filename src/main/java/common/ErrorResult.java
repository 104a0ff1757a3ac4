/*
 * Immutable holder pairing a Throwable with two untyped companion values; no field is
 * null-checked.
 */
package common;

public final class ErrorResult {

    public final Throwable error;

    public final Object first;

    public final Object second;

    public ErrorResult(Throwable throwable, Object first, Object second) {
        this.error = throwable;
        this.first = first;
        this.second = second;
    }
}
