/*
 * Drives AppComponentHolder.initialize with two kinds of plugin config. An AuthProviderConfig
 * yields a core component, which injects the application and the HTTP settings into a CoreClient.
 * It also yields an auth provider that is cached and keeps the config it was built from. A config
 * reporting another plugin type leaves the components unset, so reading them throws Kotlin's
 * uninitialized-property exception.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.config.RetryPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import java.util.HashMap;
import java.util.HashSet;

import kotlin.UninitializedPropertyAccessException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppComponentHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theAuthProviderConfigBuildsTheCoreAndProviderComponents() {
        // Only the base URL, the 7000 ms timeout and the retry count of 2 are asserted below; the
        // other arguments just fill the constructors.
        HttpConfig http = new HttpConfig(new HashMap<>(), "http://localhost/auth/", true, 200, new HttpTimeoutConfig(7000L, true), new RetrialConfig(2, new Delay(300L, RetryPolicy.LINEAR), new HashSet<>()));
        AuthProviderConfig config = new AuthProviderConfig(http);
        AppComponentHolder holder = new AppComponentHolder();

        holder.initialize(app, config);

        CoreClient client = new CoreClient();
        // Injection copies the context and the network config into the bare client, which is how
        // the test reaches what the core component holds.
        holder.getCoreComponent().injectMembers(client);
        assertSame(app, client.getContext());
        assertEquals("http://localhost/auth/", client.networkConfig.getConfig().getBaseUrl());
        assertEquals(7000L, client.networkConfig.getConfig().getTimeoutConfig().getTimeout());
        assertEquals(2, client.networkConfig.getConfig().getRetryConfig().getRetryCount());
        // Two reads return the same instance, so the provider is created once and cached.
        assertSame(holder.getAuthProvider(), holder.getAuthProvider());
        assertSame(config, holder.getAuthProvider().getConfig());
    }

    @Test
    public void anotherPluginsConfigLeavesTheHolderWithoutComponents() {
        ConfigBase other = new ConfigBase() {
            @Override
            public Plugins getPluginType() {
                return Plugins.EVENTS;
            }

            @Override
            public HttpConfig getHttpConfig() {
                return null;
            }
        };
        AppComponentHolder holder = new AppComponentHolder();

        // initialize itself throws for this config, so the failure surfaces during setup and not
        // only on a later read.
        assertThrows(UninitializedPropertyAccessException.class, () -> holder.initialize(app, other));
        // Reading the provider component afterwards fails too, so no provider component was
        // assigned before the throw.
        assertThrows(UninitializedPropertyAccessException.class, holder::getProviderComponent);
    }
}
