package o;

/**
 * Connection settings for one environment: URL, host, path, key and secure flag.
 */
public interface EnvironmentSource {
  String getUrl();

  boolean getSecure();

  String getHost();

  String getKey();

  String getPath();
}
