/*
 * Reacts to an app state change, given as a pair of a foreground event and an optional background
 * event, and does nothing when flows are disabled. When a background event is present,
 * handleTransition asks the handler whether the gap between the two timestamps is within the
 * allowed duration. If it is not, the flows are ended with 0. Afterwards, with or without a
 * background event, the handler's flow state is updated with false.
 */
package com.instabug.apm.appflow.usecases;

import com.instabug.apm.appflow.configuration.AppFlowConfiguration;
import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.library.core.eventbus.AppStateEvent;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class HandleAppStateUseCase implements AppFlowUseCase {
    private final AppFlowHandler handler;
    private final AppFlowConfiguration configurationProvider;

    public void execute(Pair param) {
        Intrinsics.checkNotNullParameter(param, "param");
        if (!configurationProvider.getEnabled()) {
            param = null;
        }
        if (param != null) {
            handleTransition(param);
            // Runs second, after any endFlows call, and also runs when the pair carries no
            // background event.
            updateFlowsState();
        }
    }

    private final Boolean updateFlowsState() {
        return handler.updateFlowsState(false);
    }

    // ends the flows when the background period is not within the allowed duration
    private final Boolean checkBackgroundDuration(AppStateEvent.ForegroundAppStateEvent foreground,
            AppStateEvent.BackgroundAppStateEvent background) {
        Boolean isWithinDuration = handler.checkDuration(background.getTimeStampMillis(), foreground.getTimeStampMillis(), 1);
        // Only a FALSE result ends the flows; TRUE and null both skip endFlows and return null, so
        // checkDuration returning FALSE is the only path to endFlows(0, null).
        return isWithinDuration != null && (isWithinDuration.booleanValue() ? null : isWithinDuration) != null
                ? handler.endFlows(0, null) : null;
    }

    public HandleAppStateUseCase(AppFlowHandler handler, AppFlowConfiguration configurationProvider) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(configurationProvider, "configurationProvider");
        this.handler = handler;
        this.configurationProvider = configurationProvider;
    }

    private final void handleTransition(Pair param) {
        Pair transition = pairWithBackground(param);
        if (transition != null) {
            // The first element is cast to ForegroundAppStateEvent here, so a pair whose first
            // value is another type fails with ClassCastException.
            checkBackgroundDuration((AppStateEvent.ForegroundAppStateEvent) transition.component1(),
                    (AppStateEvent.BackgroundAppStateEvent) transition.component2());
        }
    }

    private final Pair pairWithBackground(Pair param) {
        AppStateEvent.BackgroundAppStateEvent background = (AppStateEvent.BackgroundAppStateEvent) param.getSecond();
        return background != null ? new Pair<>(param.getFirst(), background) : null;
    }

    @Override
    public Object invoke(Object param) {
        execute((Pair) param);
        return Unit.INSTANCE;
    }
}
