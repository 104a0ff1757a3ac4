/*
 * Value object describing how to open TLS connections: optional key and trust manager factories,
 * primary and fallback host lists, a timeout in milliseconds and an optional hostname verifier,
 * all in final fields. A shared DEFAULT is built once in the static initializer, and equals and
 * hashCode use all six fields, so configs can be compared and used as map keys.
 */
package o;

import com.hivemq.client.internal.util.collections.ImmutableList;

import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

public class ConnectionConfig {
	private final KeyManagerFactory keyManagerFactory;
	private final TrustManagerFactory trustManagerFactory;

	private final ImmutableList<String> primaryHosts;
	private final ImmutableList<String> fallbackHosts;
	private final int timeoutMillis;
	private final HostnameVerifier hostnameVerifier;

	/**
	 * Default configuration without key or trust manager factories and without hosts.
	 */
	static final ConnectionConfig DEFAULT;

	static {
		HostnameVerifier hv;
		// The setEndpointIdentificationAlgorithm call only probes whether the runtime has the
		// method; when it does, hv stays null and DEFAULT carries no verifier of its own.
		try {
			// Without endpoint identification support, fall back to the default hostname verifier
			new SSLParameters().setEndpointIdentificationAlgorithm("HTTPS");
			hv = null;
		} catch (NoSuchMethodError e) {
			hv = HttpsURLConnection
				.getDefaultHostnameVerifier();
		}

		DEFAULT = new ConnectionConfig(
			null,
			null,
			null,
			null,
			10_000, // 10s
			hv
		);
	}

	/**
	 * No argument is checked, so every reference getter may return null, as DEFAULT's factory and
	 * host getters do.
	 */
	ConnectionConfig(KeyManagerFactory keyManagerFactory,
					 TrustManagerFactory trustManagerFactory,
					 ImmutableList<String> primaryHosts,
					 ImmutableList<String> fallbackHosts,
					 int timeoutMillis,
					 HostnameVerifier hostnameVerifier) {
		this.keyManagerFactory = keyManagerFactory;
		this.trustManagerFactory = trustManagerFactory;
		this.primaryHosts = primaryHosts;
		this.fallbackHosts = fallbackHosts;
		this.timeoutMillis = timeoutMillis;
		this.hostnameVerifier = hostnameVerifier;
	}

	public KeyManagerFactory getKeyManagerFactory() {
		return keyManagerFactory;
	}

	public TrustManagerFactory getTrustManagerFactory() {
		return trustManagerFactory;
	}

	public ImmutableList<String> getPrimaryHosts() {
		return primaryHosts;
	}

	public ImmutableList<String> getFallbackHosts() {
		return fallbackHosts;
	}

	public long getTimeoutMillis() {
		return timeoutMillis;
	}

	public HostnameVerifier getHostnameVerifier() {
		return hostnameVerifier;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (o instanceof ConnectionConfig) {
			ConnectionConfig config = (ConnectionConfig) o;
			// Fields are compared in declaration order and the first mismatch returns false;
			// Objects.equals treats two nulls as equal.
			return !Objects.equals(keyManagerFactory, config.keyManagerFactory) ? false : (!Objects.equals(trustManagerFactory, config.trustManagerFactory) ? false : (!Objects.equals(primaryHosts, config.primaryHosts) ? false : (!Objects.equals(fallbackHosts, config.fallbackHosts) ? false : (timeoutMillis != config.timeoutMillis ? false : Objects.equals(hostnameVerifier, config.hostnameVerifier)))));
		} else {
			return false;
		}
	}

	@Override
	public int hashCode() {
		// Combines the same six fields with multiplier 31, so equal configs hash equal; five null
		// references and a 10000 ms timeout give 31 × 10000 = 310000.
		int result = Objects.hashCode(keyManagerFactory);
		result = 31 * result + Objects.hashCode(trustManagerFactory);
		result = 31 * result + Objects.hashCode(primaryHosts);
		result = 31 * result + Objects.hashCode(fallbackHosts);
		result = 31 * result + timeoutMillis;
		result = 31 * result + Objects.hashCode(hostnameVerifier);
		return result;
	}
}
