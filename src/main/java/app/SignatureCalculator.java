package app;

/**
 * Computes a signature of the given bytes; null when it cannot be computed.
 */
public interface SignatureCalculator {
    byte[] computeSignature(byte[] data);
}
