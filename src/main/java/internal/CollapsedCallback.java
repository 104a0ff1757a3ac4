/*
 * A ValueConsumer.Callback whose constructor and accept method both leave their arguments unused.
 */
package internal;

public final class CollapsedCallback implements ValueConsumer.Callback {
    public CollapsedCallback(LayoutHelper.Options options, boolean mvvmFeatureFlag) {

    }

    @Override public final void accept(Object value) {

    }
}
