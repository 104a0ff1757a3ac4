package o;

/**
 * An error that carries its ErrorDetails (o.ResolverException wraps them through it).
 */
public class BaseError extends Exception {
    public final ErrorDetails details;

    public BaseError(ErrorDetails details) {
        super(String.valueOf(details));
        this.details = details;
    }
}
