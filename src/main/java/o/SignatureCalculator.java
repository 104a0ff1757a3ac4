package o;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.BlobSigner;

/** Signs a watermark timeline with HMAC-SHA256 under the watermark key, as its server signs it. */
public final class SignatureCalculator implements BlobSigner {
    private final byte[] key;

    public SignatureCalculator(String key) {
        this.key = key.getBytes(StandardCharsets.UTF_8);
    }

    @Override
    public byte[] sign(byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
