package o;

/**
 * The colour state a DocumentHolder keeps; holders only store and hand it back.
 */
public class PatchNode {
}
