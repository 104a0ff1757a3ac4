/*
 * Posts app state events on the shared AppStateEventBus into a subscribed AppStateDispatcher and
 * records each AppStateChange its listener receives. Each change carries the current event and the
 * one before it. The listener must be added and the dispatcher subscribed before posting, or
 * nothing is recorded.
 */
package com.instabug.apm.appStateDispacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.AppStateEventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * App state changes reach APM listeners once per change of state, with the state before it.
 */
public class AppStateDispatcherTest {

    @Test
    public void listenersGetEachStateChangeWithThePreviousState() {
        // Runnable::run delivers on the posting thread, so the assertions need no waiting.
        AppStateDispatcher dispatcher = new AppStateDispatcher(Runnable::run);
        List<AppStateChange> changes = new ArrayList<>();
        AppStateListener listener = changes::add;
        dispatcher.addListener(listener);
        dispatcher.subscribeToEvents();

        AppStateEvent background = new AppStateEvent.BackgroundAppStateEvent(1);
        AppStateEvent foreground = new AppStateEvent.ForegroundAppStateEvent(2);
        AppStateEventBus.INSTANCE.post(background);
        // A second background event is no change of state and is not delivered.
        AppStateEventBus.INSTANCE.post(new AppStateEvent.BackgroundAppStateEvent(3));
        AppStateEventBus.INSTANCE.post(foreground);

        assertEquals(2, changes.size());
        assertSame(background, changes.get(0).getCurrent());
        // The first change has no earlier state.
        assertNull(changes.get(0).getPrevious());
        assertSame(foreground, changes.get(1).getCurrent());
        assertSame(background, changes.get(1).getPrevious());
        assertSame(foreground, dispatcher.getCurrentState());

        dispatcher.removeListener(listener);
        // After removal nothing arrives, even though this is a real change from foreground to
        // background.
        AppStateEventBus.INSTANCE.post(background);
        assertEquals(2, changes.size());
    }
}
