/*
 * A count-and-validity value built through an abstract Builder, with builder() supplying the
 * default implementation.
 */
package o;

public abstract class VersionedSpec {
    public static abstract class Builder {
        public abstract Builder setValid(boolean arg1);

        public abstract VersionedSpec build();
    }

    public static VersionedSpec of(int count) {
        return VersionedSpec.builder(count).build();
    }

    public abstract int count();

    public abstract boolean isValid();

    /**
     * Seeds the given count with valid set to false, so of(count) builds without ever setting
     * validity to true.
     */
    public static Builder builder(int count) {
        DefaultVersionedSpecBuilder builder0 = new DefaultVersionedSpecBuilder();
        builder0.setCount(count);
        builder0.setValid(false);
        return builder0;
    }
}
