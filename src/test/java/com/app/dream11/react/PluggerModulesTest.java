/*
 * Builds the app's React native modules by name and drives the plugger module and its experiments
 * module against a MockWebServer with two queued answers. The main test starts the plugger twice,
 * waits for the first answer's flag, fetches again with a user context, then reads the second
 * answer's variables and flags. It checks paths, headers, body and the ordered promise outcomes. A
 * second test checks that both modules' buildHttpConfig throw when the retry flag is missing. The
 * promise helper records each outcome as a string in a shared list.
 */
package com.app.dream11.react;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.app.dream11.dream11.DreamApplication;
import com.evberia.EvbeRiaModule;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.shell.MainReactPackage;
import com.quatelio.QuateLioModule;
import com.zensavel.ZensaVelModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import o.AppReactNativeHost;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The scripts' plugger (core config and experiments), as the app's React host makes it. The plugger
 * is one per process, and another test starts it from the auth provider's screen: this test runs
 * as a process of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "shared.PluginManager")
public class PluggerModulesTest {

    @Test
    public void theScriptsStartThePluggerAndReadTheExperimentsItsServerAnswers() throws Exception {
        MockWebServer server = new MockWebServer();
        // Queued answers go out in order: the first to the request made at start, the second to
        // fetchExperiments.
        server.enqueue(new MockResponse().setBody("{\"home\":{\"variant\":\"B\",\"variables\":{\"newHeader\":true}}}"));
        server.enqueue(new MockResponse().setBody("{\"home\":{\"variant\":\"C\",\"variables\":{\"newHeader\":false,\"rows\":3}}}"));
        server.start();
        DreamApplication app = (DreamApplication) RuntimeEnvironment.getApplication();
        Map<String, NativeModule> modules = new HashMap<>();
        for (ReactPackage reactPackage : ((AppReactNativeHost) app.getReactNativeHost()).getPackages()) {
            if (!(reactPackage instanceof MainReactPackage)) {
                // Keyed by module name, so a later module with the same name would replace an
                // earlier one.
                for (NativeModule module : reactPackage.createNativeModules(new ReactApplicationContext(app))) modules.put(module.getName(), module);
            }
        }
        QuateLioModule plugger = (QuateLioModule) modules.get("QuateLio");
        ZensaVelModule experiments = (ZensaVelModule) modules.get("ZensaVel");
        // The trailing slash on apiBaseUrl puts the experiments request at /plugger/experiments,
        // as checked below. The x-app header is checked on the fetch. defaultValues give home
        // newHeader false and color red before any answer arrives.
        JavaOnlyMap config = JavaOnlyMap.of(
                "httpConfig", JavaOnlyMap.of("apiBaseUrl", server.url("/plugger/").toString(), "shouldRetry", false, "headers", JavaOnlyMap.of("x-app", "d11")),
                "clientConfig", JavaOnlyMap.of("apiKey", "key"),
                "plugins", JavaOnlyArray.of(JavaOnlyMap.of("name", "EXPERIMENTS", "config",
                        JavaOnlyMap.of("defaultValues", JavaOnlyMap.of("home", JavaOnlyMap.of("newHeader", false, "color", "red"))))));
        // Callbacks may run off the test thread, so the list is copy-on-write.
        List<String> answers = new CopyOnWriteArrayList<>();

        plugger.initializePlugger(config, promise(answers));
        // The second start rejects with the code "Plugger already initialized!!", the second entry
        // in the expected list.
        plugger.initializePlugger(config, promise(answers));
        experiments.getExperimentPlugin(promise(answers));
        // Waits up to 10 seconds for the request the start makes; its path is checked at the end.
        RecordedRequest atStart = server.takeRequest(10, TimeUnit.SECONDS);
        // The first answer sets newHeader true for home, but reads still give false until it is
        // applied. This polls for up to about five seconds.
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(experiments.getBooleanFlag("newHeader", "home", false, false)); i++) Thread.sleep(50);
        assertEquals(Boolean.TRUE, experiments.getBooleanFlag("newHeader", "home", false, false));
        // On a device a script's nested object reaches the module as a plain map.
        experiments.fetchExperiments(JavaOnlyMap.of("user", Map.of("tier", "gold")), promise(answers));
        RecordedRequest fetch = server.takeRequest(10, TimeUnit.SECONDS);
        // Waits for four outcomes: two starts, the plugin get and the fetch. getAllVariables then
        // reads the state after the second answer.
        for (int i = 0; i < 100 && answers.size() < 4; i++) Thread.sleep(50);
        experiments.getAllVariables("home", promise(answers));

        assertEquals("/plugger/experiments", atStart.getPath());
        assertEquals("d11", fetch.getHeader("x-app"));
        // The context is sent wrapped as {"context": ...}, with its nested map included.
        assertEquals("{\"context\":{\"user\":{\"tier\":\"gold\"}}}", fetch.getBody().readUtf8());
        // rows comes back as 3.0 because numbers are held as doubles. newHeader false replaced
        // true, and color, which exists only in the defaults, is not among the answered variables.
        assertEquals(List.of("resolved null", "rejected Plugger already initialized!!", "resolved null", "resolved null",
                "resolved {\"newHeader\":false,\"rows\":3.0}"), answers);
        assertEquals(Double.valueOf(3), experiments.getNumberFlag("rows", "home", false, false));
        // With true as the third argument the default answers; with false the same read gives
        // null, because the server's home holds no color.
        assertEquals("red", experiments.getStringFlag("color", "home", true, false));
        assertNull(experiments.getStringFlag("color", "home", false, false));
        server.shutdown();
    }

    @Test
    public void anHttpConfigWithoutItsRetryFlagFailsInsteadOfGivingNoConfig() {
        // Only apiBaseUrl is given, with no shouldRetry; both builders are expected to throw
        // NullPointerException on it.
        HashMap<String, Object> httpConfig = new HashMap<>(Map.of("apiBaseUrl", "http://127.0.0.1/plugger/"));

        assertThrows(NullPointerException.class, () -> ZensaVelModule.buildHttpConfig(httpConfig));
        assertThrows(NullPointerException.class, () -> EvbeRiaModule.buildHttpConfig(httpConfig));
    }

    /** The script's promise: what it is resolved with, or the code it is rejected with. */
    private static Promise promise(List<String> answers) {
        // The reject callback can be null because reject is overridden to record only the code,
        // which is what the expected list compares.
        return new PromiseImpl(args -> answers.add("resolved " + args[0]), null) {
            @Override
            public void reject(String code, String message, Throwable throwable, WritableMap userInfo) {
                answers.add("rejected " + code);
            }
        };
    }
}
