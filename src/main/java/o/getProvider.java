package o;

/**
 * A holder of a provider; o.constructMetadata joins it with warmup.
 */
public interface getProvider {
}
