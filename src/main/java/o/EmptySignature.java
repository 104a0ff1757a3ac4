package o;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A signature that adds nothing to a digest.
 */
public final class EmptySignature implements Key {
  /**
   * One shared instance; the constructor is private.
   */
  private static final EmptySignature INSTANCE = new EmptySignature();

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  private EmptySignature() { }

  /**
   * Leaves the digest untouched, so it adds nothing to a key built from it.
   */
  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // do nothing.
  }

  @Override
  public String toString() {
    return "EmptySignature";
  }
}
