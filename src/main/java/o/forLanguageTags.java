package o;

/**
 * The root of the builder type markers that o.postAtTime and o.HandlerKt group; Base is the
 * marker of a builder's base stage. Neither declares members.
 */
public interface forLanguageTags {

    interface Base {
    }
}
