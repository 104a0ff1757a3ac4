package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names where the edited image came from; the value is what an ImageEditedEvent reports, and equality follows it.
 */
public final class ImageEditSource {
    private final String value;

    public ImageEditSource(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageEditSource && this.value.equals(((ImageEditSource) obj).value);
    }

    @Override
    public int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public String toString() {
        return this.value;
    }
}
