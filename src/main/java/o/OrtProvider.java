/*
 * Marker interface that adds nothing to ProviderType and only narrows the type.
 */
package o;

public interface OrtProvider extends ProviderType {
}
