package o;

/**
 * What o.closeQuietly's factory makes afresh on every get(); no caller calls a member of it.
 */
public final class getTempFile {
}
