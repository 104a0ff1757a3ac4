package common;

import kotlin.jvm.internal.Intrinsics;

/**
 * Names the kind of edit made to an image; the value is what an ImageEditedEvent reports, and equality follows it.
 */
public final class ImageEditType {
    private final String value;

    public ImageEditType(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ImageEditType && this.value.equals(((ImageEditType) obj).value);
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
