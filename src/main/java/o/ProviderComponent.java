package o;

/** The auth provider plugin's component: it hands out the plugin's one auth provider. */
public interface ProviderComponent {
    AuthProvider getAuthProvider();
}
