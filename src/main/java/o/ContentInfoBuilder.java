/*
 * Collects the one ContentInfoModule needed to create a ContentInfoComponentImpl; setSource must
 * be called before build.
 */
package o;

public final class ContentInfoBuilder {
    private ContentInfoModule source;

    private ContentInfoBuilder() {
    }

    public final ContentInfoComponent build() {
        if (this.source != null) {
            return new ContentInfoComponentImpl(this.source);
        }
        // With no source set, build fails with IllegalStateException naming the module class
        // followed by " must be set".
        String canonicalName = ContentInfoModule.class.getCanonicalName();
        StringBuilder sb = new StringBuilder();
        sb.append(canonicalName);
        sb.append(" must be set");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * Package-level entry point; the byte argument is ignored.
     */
    ContentInfoBuilder(byte b) {
        this();
    }

    public final ContentInfoBuilder setSource(ContentInfoModule source) {
        this.source = source;
        return this;
    }
}
