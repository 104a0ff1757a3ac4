package o;

/**
 * Declares no members; it only extends OrtCUDAProviderOptions.
 */
public interface OptionsExtension extends OrtCUDAProviderOptions {}
