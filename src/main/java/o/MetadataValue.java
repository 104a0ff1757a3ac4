package o;

import kotlin.jvm.functions.Function1;

/**
 * A value that is either present or not (PresentMarker is the present one). lift applies a
 * function to a present value and leaves an absent one as it is; render writes it in a
 * MarkerFormat.
 */
public abstract class MetadataValue {
    protected MetadataValue(byte marker) {
    }

    public abstract boolean isPresent();

    public MetadataValue lift(Function1<? super MetadataValue, ? extends MetadataValue> function) {
        return isPresent() ? function.invoke(this) : this;
    }

    public String render(MarkerFormat.Provider provider) {
        return provider.format(this);
    }
}
