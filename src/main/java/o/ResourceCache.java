package o;

/**
 * The cache that o.ResourceUid's factory makes afresh on every get(); no caller calls a member of it.
 */
public final class ResourceCache {
}
