package com.instabug.apm.appflow.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.instabug.apm.appflow.di.AppStateEventProvider;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.AppStateEventBus;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * A flow call made while the app is in the background asks the flow store whether the
 * background period already ended the flows; the app state comes from the app state events.
 */
public class IsInBackgroundUseCaseTest {

    private static void postAndAwait(AppStateEvent event) throws InterruptedException {
        AppStateEventProvider provider = new AppStateEventProvider();
        provider.invoke();
        AppStateEventBus.INSTANCE.post(event);
        // The dispatcher records the state on its own executor.
        for (int i = 0; i < 200 && provider.invoke() != event; i++) {
            Thread.sleep(10);
        }
        assertSame(event, provider.invoke());
    }

    @Test
    public void backgroundStateChecksTheDurationSinceGoingToBackground() throws Exception {
        List<String> calls = new ArrayList<>();
        AppFlowHandler handler = (AppFlowHandler) Proxy.newProxyInstance(AppFlowHandler.class.getClassLoader(),
                new Class<?>[]{AppFlowHandler.class}, (proxy, method, args) -> {
                    calls.add(method.getName() + ":" + args[0] + ":" + args[1] + ":" + args[2]);
                    return Boolean.TRUE;
                });
        IsInBackgroundUseCase useCase = new IsInBackgroundUseCase(new AppStateEventProvider(), handler);

        postAndAwait(new AppStateEvent.BackgroundAppStateEvent(1000));
        assertEquals(Boolean.TRUE, useCase.invoke(5000L));
        assertEquals(List.of("checkDuration:1000:5000:1"), calls);

        postAndAwait(new AppStateEvent.ForegroundAppStateEvent(6000));
        assertEquals(Boolean.FALSE, useCase.invoke(7000L));
        assertEquals(1, calls.size());
    }
}
