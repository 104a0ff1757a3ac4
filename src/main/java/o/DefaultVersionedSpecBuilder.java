package o;

/**
 * The builder that VersionedSpec.builder starts: it holds the count and the valid flag and builds
 * a spec that answers them.
 */
final class DefaultVersionedSpecBuilder extends VersionedSpec.Builder {
    private int count;
    private boolean valid;

    DefaultVersionedSpecBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    @Override
    public VersionedSpec.Builder setValid(boolean valid) {
        this.valid = valid;
        return this;
    }

    @Override
    public VersionedSpec build() {
        final int count = this.count;
        final boolean valid = this.valid;
        return new VersionedSpec() {
            @Override
            public int count() {
                return count;
            }

            @Override
            public boolean isValid() {
                return valid;
            }
        };
    }
}
