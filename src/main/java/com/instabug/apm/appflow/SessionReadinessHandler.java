/*
 * Looks up which of the given session ids have app flows and marks the snapshot of each such
 * session as not ready. onDataReady runs the lookup on the executor but then blocks on the
 * returned future, so it returns only after the work has finished. Any throwable raised while
 * submitting, running or waiting is caught and sent to the error reporter instead of being thrown.
 * Field c becomes true once a lookup finds at least one session, and isReady returns its value.
 */
package com.instabug.apm.appflow;

import com.instabug.apm.appflow.handler.AppFlowHandler;
import com.instabug.apm.common.concurrent.ExecutorErrorReporter;
import com.instabug.apm.v3_session_data_readiness.SessionDataHandler;
import com.instabug.apm.v3_session_data_readiness.SessionDataSnapshot;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Checks which of the given sessions have app-flow data and notifies their readiness entries.
 */
public final class SessionReadinessHandler implements SessionDataHandler {

    private final ExecutorService executor;
    private final AppFlowHandler handler;
    /**
     * This flag starts false, is only ever set to true, and is never reset in this class.
     */
    private volatile boolean c;

    public SessionReadinessHandler(ExecutorService executor, AppFlowHandler handler) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public boolean isReady() {
        return c;
    }

    @Override
    public void onDataReady(Map readiness) {
        Intrinsics.checkNotNullParameter(readiness, "readiness");

        ExecutorService exec = executor;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            Future future = exec.submit(new Callable() {
                @Override
                public final Object call() {
                    // Only the keys of the readiness map are sent to the handler. A returned id
                    // that has no snapshot in the map is skipped in the loop below.
                    List sessionIds = SessionReadinessHandler.this.handler.getFlowsForSessions(CollectionsKt.toList(readiness.keySet()));
                    Unit update;
                    if (sessionIds != null) {
                        if (!sessionIds.isEmpty()) {
                            // The flag is written on the executor thread and read by isReady() on other
                            // threads.
                            SessionReadinessHandler.this.c = true;
                        }

                        for (Object element : sessionIds) {
                            String id = (String) element;
                            SessionDataSnapshot dataSnapshot = (SessionDataSnapshot) readiness.get(id);
                            if (dataSnapshot != null) {
                                dataSnapshot.markNotReady();
                            }
                        }

                        update = Unit.INSTANCE;
                    } else {
                        update = null;
                    }

                    return update;
                }
            });

            // get blocks the calling thread until the task has finished. If the task fails, get
            // throws, and the failure is handled in the catch block.
            result = future.get();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        // A successful result reports nothing, and this includes null when the handler returned no
        // list.
        Throwable t = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (t != null) {
            ExecutorErrorReporter.reportError(t);
        }
    }
}
