package o;

/**
 * One JSON Patch operation (RFC 6902): the path it works at, and its change, made in place on the
 * document that a DocumentHolder keeps.
 */
public abstract class PatchOperation {
    public ViewPath path;

    public abstract void apply(DocumentHolder document);

    /** The operation's "op" name. */
    public abstract String getName();
}
