package shared;

/** The app's network infrastructure, injected into the application by the dependency graph. */
public interface Infrastructure {
}
