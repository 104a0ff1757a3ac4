package app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.internal.tls.OkHostnameVerifier;

/**
 * The PhonePe SDK's hostname check: the host must match the server certificate, as OkHttp checks it.
 */
public final class SdkHostnameVerifier implements HostnameVerifier {
    @Override
    public boolean verify(String hostname, SSLSession session) {
        return OkHostnameVerifier.INSTANCE.verify(hostname, session);
    }
}
