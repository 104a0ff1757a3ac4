package o;

/**
 * Where the app's servers are: the REST and GraphQL hosts with their schemes (empty for the
 * defaults), and whether app assist is on.
 */
public interface EnvironmentSource {
  String getApiUrl();

  String getApiScheme();

  String getGraphqlUrl();

  String getGraphqlScheme();

  boolean isAppAssistEnabled();
}
