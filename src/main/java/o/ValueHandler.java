package o;

/**
 * Simple value subscriber
 *
 */
public abstract class ValueHandler<S> {

    /**
     * Called once per delivered value; subclasses decide what null means.
     */
    public abstract void handle(S value);
}
