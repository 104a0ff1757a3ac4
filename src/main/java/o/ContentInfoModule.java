package o;

/**
 * The module a ContentInfoBuilder needs before it can build its component.
 */
public class ContentInfoModule {
}
