/*
 * Builds the core dependency component from its service, database and network modules. It checks
 * that injecting two CoreClient instances gives both the same scoped objects. It also checks that
 * the builder refuses to build without the network module. The networkModule helper assembles a
 * NetworkConfig from an HTTP section with a local base address, a timeout, a retry block with a
 * linear policy, and the events plugin.
 */
package o;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.base.di.DatabaseModule;
import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.base.di.ServiceModule;
import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;
import com.dream.sports.pluggermodule.playground.Plugins;

import common.NetworkConfig;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreComponentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private NetworkModule networkModule() {
        NetworkConfig.Retry retry = new NetworkConfig.Retry(0, new NetworkConfig.Policy(NetworkRetrialPolicy.LINEAR, 500L), Collections.emptySet());
        return new NetworkModule(new NetworkConfig(new NetworkConfig.Http("http://localhost/plugger/", false, new NetworkConfig.Timeout(5000L), retry), Plugins.EVENTS), app);
    }

    @Test
    public void theComponentInjectsEveryClientWithTheSameScopedParts() {
        // Each setModule call supplies one module; the component needs all three before build
        // succeeds.
        CoreInjector component = CoreComponent.builder().setModule(new ServiceModule(app)).setModule(new DatabaseModule(app)).setModule(networkModule()).build();
        CoreClient first = new CoreClient();
        CoreClient second = new CoreClient();

        // injectMembers fills the client's fields from the component's bindings.
        component.injectMembers(first);
        component.injectMembers(second);

        assertSame(app, first.getContext());
        assertNotNull(first.api);
        // The same instance in both clients shows that api, gson, databaseInjector and
        // networkConfig are held once per component rather than made per injection.
        assertSame(first.api, second.api);
        assertSame(first.gson, second.gson);
        assertSame(first.databaseInjector, second.databaseInjector);
        assertSame(first.networkConfig, second.networkConfig);
        // get on the component returns the same object on every call.
        assertSame(component.get(), component.get());
    }

    @Test
    public void aComponentWithoutItsNetworkModuleIsNotBuilt() {
        CoreInjector.Builder builder = CoreComponent.builder().setModule(new ServiceModule(app)).setModule(new DatabaseModule(app));
        // Without the network module, build throws IllegalStateException instead of producing a
        // half-wired component.
        assertThrows(IllegalStateException.class, builder::build);
    }
}
