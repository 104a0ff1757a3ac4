/*
 * Signs a byte array with HMAC-SHA1, keyed by the UTF-8 bytes of the API key given at
 * construction. Any failure while creating, initialising or running the MAC is logged and turned
 * into a null return rather than an exception.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class HmacSha1SignatureCalculator implements SignatureCalculator {
    private final String apiKey;
    
    public HmacSha1SignatureCalculator(final String apiKey) {
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        this.apiKey = apiKey;
    }
    
    @Override
    public byte[] computeSignature(final byte[] array) {
        Intrinsics.checkNotNullParameter(array, "data");
        final Charset resourceStrings = Charsets.UTF_8;
        final byte[] bytes = apiKey.getBytes(resourceStrings);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        final SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "HmacSHA1");
        try {
            // A fresh Mac is obtained and initialised on every call, so no MAC state is shared
            // between calls or threads.
            final Mac instance = Mac.getInstance("HmacSHA1");
            instance.init(secretKeySpec);
            return instance.doFinal(array);
        }
        catch (Exception ex) {
            final Logger.Companion logger = Logger.logger;
            logger.log(6, "SignCalc computeSignatureCb", ex.getMessage());
            // The exception message is logged and dropped, so callers must handle a null
            // signature.
            return null;
        }
    }
}
