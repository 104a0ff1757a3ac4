package o;

/**
 * An empty consumer does not do anything with the event being sent to it.
 */
public final class EmptyConsumer implements EventConsumer {

    /**
     * Ignores every value, including null, so it can stand in wherever a consumer is required but
     * no reaction is wanted.
     */
    @Override
    public final void accept(final Object o) {
    }

}
