package com.instabug.library.internal.orchestrator;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import java.util.ArrayList;
import java.util.List;

/** Runs the actions added to it, in order, on a worker thread once orchestrated. */
public final class ActionsOrchestrator {
    private final List<Action> workerThreadActions = new ArrayList<>();

    private ActionsOrchestrator() {
    }

    public static ActionsOrchestrator obtainOrchestrator() {
        return new ActionsOrchestrator();
    }

    public ActionsOrchestrator addWorkerThreadAction(Action action) {
        workerThreadActions.add(action);
        return this;
    }

    /** A failing action is logged and the next one runs. */
    public void orchestrate() {
        List<Action> actions = new ArrayList<>(workerThreadActions);
        PoolProvider.postIOTask(() -> {
            for (Action action : actions) {
                try {
                    action.run();
                } catch (Exception e) {
                    InstabugSDKLogger.e("IBG-Core", "An orchestrated action failed", e);
                }
            }
        });
    }
}
