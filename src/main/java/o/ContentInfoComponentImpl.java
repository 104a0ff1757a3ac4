package o;

/**
 * The ContentInfoComponent built from the module set on a ContentInfoBuilder.
 */
final class ContentInfoComponentImpl implements ContentInfoComponent {
    private final ContentInfoModule module;

    ContentInfoComponentImpl(ContentInfoModule module) {
        this.module = module;
    }
}
