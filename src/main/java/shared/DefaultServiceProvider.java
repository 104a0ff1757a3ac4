package shared;

/** The application's own service provider, created on its first request. */
public class DefaultServiceProvider implements ServiceProvider {
}
