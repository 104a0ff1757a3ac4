/*
 * An error type that passes its ErrorDetails unchanged to the BaseError constructor.
 */
package o;

public final class ResolverException extends BaseError {
    public ResolverException(ErrorDetails details) {
        super(details);
    }
}
