/*
 * Builds an AppFlowManager from suppliers of use cases that only record their names, plus a
 * configuration proxy whose getEnabled reads the test's enabled field. It also takes a real
 * AppStateDispatcher and SessionDataReadinessProvider and a single-thread executor. Manager calls
 * queue work on that executor, so each test drains it before asserting.
 */
package com.instabug.apm.appflow.manager;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.appStateDispacher.AppStateDispatcher;
import com.instabug.apm.appStateDispacher.AppStateListener;
import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.apm.model.ApmEvent;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataReadinessProvider;
import com.instabug.apm.v3_session_data_readiness.SessionDataSnapshot;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Test;

/**
 * The flow calls of the app go, in the order made, to their use cases on the feature's executor;
 * turning the feature on and off adds and removes its app state and session readiness hooks.
 */
public class AppFlowManagerTest {
    /**
     * Written on the executor thread and read after drain. Future.get makes those writes visible
     * to the test thread.
     */
    private final List<String> calls = new ArrayList<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final AppStateDispatcher dispatcher = new AppStateDispatcher(Runnable::run);
    private final SessionDataReadinessProvider readiness = new SessionDataReadinessProvider();
    private boolean enabled;
    // Held here as the dispatcher and the readiness provider keep their entries weakly.
    private final AppStateListener listener = change -> calls.add("app state");
    /**
     * Reports itself ready but marks pending-session not ready, so that session is held back only
     * while this handler is hooked in.
     */
    private final SessionDataHandler readinessHandler = new SessionDataHandler() {
        @Override
        public boolean isReady() {
            return true;
        }

        @Override
        public void onDataReady(Map snapshots) {
            ((SessionDataSnapshot) snapshots.get("pending-session")).markNotReady();
        }
    };

    private AppFlowUseCase<Object, Object> useCase(String name) {
        // Records the name, plus the event data when the param is an ApmEvent, so starting a
        // checkout flow records start:checkout.
        return param -> calls.add(name + (param instanceof ApmEvent ? ":" + ((ApmEvent<?>) param).getData() : ""));
    }

    private AppFlowManager manager() {
        // The dynamic proxy answers getEnabled from the field and returns null for every other
        // method.
        AppFlowConfiguration config = (AppFlowConfiguration) Proxy.newProxyInstance(
                AppFlowConfiguration.class.getClassLoader(), new Class<?>[]{AppFlowConfiguration.class},
                (proxy, method, args) -> method.getName().equals("getEnabled") ? enabled : null);
        return new AppFlowManager(() -> useCase("start"), () -> useCase("end"), () -> useCase("attribute"),
                () -> useCase("disabled"), () -> useCase("launch"), config, (running, previous) -> {
                }, () -> listener, dispatcher, () -> readinessHandler, readiness, () -> executor);
    }

    private void drain() throws Exception {
        // The empty task runs after everything queued before it on the single thread, so get
        // returns only once that earlier work is done.
        executor.submit(() -> {
        }).get();
    }

    @After
    public void stopExecutor() {
        // shutdownNow stops the worker thread so it doesn't outlive the test.
        executor.shutdownNow();
    }

    @Test
    public void flowCallsRunTheirUseCasesInOrder() throws Exception {
        AppFlowManager manager = manager();
        manager.startFlow(new ApmEvent<>("checkout"));
        manager.setFlowAttribute(new ApmEvent<>("step"));
        manager.endFlow(new ApmEvent<>("checkout"));
        drain();
        assertEquals(List.of("start:checkout", "attribute:step", "end:checkout"), calls);
    }

    @Test
    public void enablingHooksSessionReadinessAndDisablingRemovesIt() throws Exception {
        AppFlowManager manager = manager();
        enabled = true;
        // The hooks are added on the executor, so the executor is drained before readiness is
        // checked.
        manager.onFeatureStateChanged();
        drain();
        // done-session is ready because no handler marks it. pending-session is not, because the
        // hooked handler marks it.
        assertEquals(Map.of("pending-session", false, "done-session", true),
                readiness.isDataReady(List.of("pending-session", "done-session")));

        enabled = false;
        manager.onFeatureStateChanged();
        drain();
        // Turning the feature off runs only the disabled use case. The app state listener records
        // nothing because no state event is posted.
        assertEquals(List.of("disabled"), calls);
        // With the handler removed, no session is held back any more.
        assertEquals(Map.of("pending-session", true), readiness.isDataReady(List.of("pending-session")));
    }
}
