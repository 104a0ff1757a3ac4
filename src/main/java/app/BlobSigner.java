package app;

/** Computes the signature of a serialized watermark timeline, compared with the blob's own. */
public interface BlobSigner {
    byte[] sign(byte[] data);
}
