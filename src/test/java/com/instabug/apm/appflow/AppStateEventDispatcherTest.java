/*
 * Calls onAppStateChanged directly with hand-made current and previous pairs and records which use
 * case runs and with what. Both use cases come from suppliers and run on the calling thread. The
 * foreground one records the pair it is given, and the background one records a fixed marker.
 */
package com.instabug.apm.appflow;

import static org.junit.Assert.assertEquals;

import com.instabug.apm.appStateDispacher.AppStateChange;
import com.instabug.apm.appflow.usecases.AppFlowUseCase;
import com.instabug.library.core.eventbus.AppStateEvent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.Test;

/**
 * Flows react to going to the background, and to coming back to the foreground only once after
 * a background period (or at the first foreground).
 */
public class AppStateEventDispatcherTest {

    @Test
    public void foregroundRunsOnlyAfterBackgroundOrAtFirst() {
        List<Object> calls = new ArrayList<>();
        AppFlowUseCase<Object, Object> foreground = param -> calls.add(param);
        AppFlowUseCase<Object, Object> background = param -> calls.add("background");
        AppStateEventDispatcher dispatcher = new AppStateEventDispatcher(() -> foreground, () -> background, Runnable::run);

        AppStateEvent first = new AppStateEvent.ForegroundAppStateEvent(1);
        AppStateEvent away = new AppStateEvent.BackgroundAppStateEvent(2);
        AppStateEvent back = new AppStateEvent.ForegroundAppStateEvent(3);
        dispatcher.onAppStateChanged(new AppStateChange(first, null));
        // A foreground after a foreground runs nothing.
        dispatcher.onAppStateChanged(new AppStateChange(back, first));
        dispatcher.onAppStateChanged(new AppStateChange(away, first));
        dispatcher.onAppStateChanged(new AppStateChange(back, away));
        // A null current state runs neither use case.
        dispatcher.onAppStateChanged(new AppStateChange(null, back));

        // Five changes give three calls: the first foreground, the background, and the return from
        // the background.
        assertEquals(List.of(new Pair<>(first, null), "background", new Pair<>(back, away)), calls);
    }
}
