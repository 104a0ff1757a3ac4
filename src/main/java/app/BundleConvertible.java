package app;

/**
 * A value that VerifyingSource hands out once ValueVerifier has checked it; it has no members.
 */
public interface BundleConvertible {
}
