package o;

/**
 * A part that can be readied ahead of use; o.constructMetadata joins it with getProvider.
 */
public interface warmup {
}
