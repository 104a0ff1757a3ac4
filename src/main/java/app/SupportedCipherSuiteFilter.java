/*
 * Netty cipher-suite filter, shared as one instance, that keeps the requested suites the engine
 * supports in requested order. When no suites are requested, it falls back to the default list.
 */
package app;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import io.netty.handler.ssl.CipherSuiteFilter;

public final class SupportedCipherSuiteFilter implements CipherSuiteFilter {
  public static final SupportedCipherSuiteFilter INSTANCE = new SupportedCipherSuiteFilter();

  private SupportedCipherSuiteFilter() {
  }

  @Override
  public String[] filterCipherSuites(Iterable<String> requested, List<String> defaultCiphers, Set<String> supportedCiphers) {
    List<String> availableAllowedCiphers;
    Intrinsics.checkNotNull(defaultCiphers, "defaultCiphers");
    Intrinsics.checkNotNull(supportedCiphers, "supportedCiphers");
    if (requested == null) {
      availableAllowedCiphers = new ArrayList<String>(defaultCiphers.size());
      requested = defaultCiphers;
    } else {
      availableAllowedCiphers = new ArrayList<String>(supportedCiphers.size());
    }
    for (String requestedCipher : requested) {
      // A null entry ends the scan, so suites after it are dropped even if they are supported.
      if (requestedCipher == null) {
        break;
      }
      if (supportedCiphers.contains(requestedCipher)) {
        availableAllowedCiphers.add(requestedCipher);
      }
    }
    // The result is an empty array when no requested suite is supported.
    return availableAllowedCiphers.toArray(new String[0]);
  }
}
