package com.instabug.apm.appflow;

import com.instabug.apm.v3_session_data_readiness.f;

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
public final class d implements com.instabug.apm.v3_session_data_readiness.b_2 {

    private final ExecutorService executor;
    private final com.instabug.apm.appflow.handler.c handler;
    /**
     * This flag only ever turns on, once any queried session is found to have app-flow data; it is
     * never reset here.
     */
    private boolean c;

    public d(ExecutorService executor, com.instabug.apm.appflow.handler.c handler) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.executor = executor;
        this.handler = handler;
    }

    @Override
    public boolean a() {
        return c;
    }

    @Override
    public void a(Map readiness) {
        Intrinsics.checkNotNullParameter(readiness, "readiness");

        ExecutorService exec = executor;
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            // The work runs on the executor, but future.get() below blocks the caller until it
            // finishes.
            Future future = exec.submit(new Callable() {
                @Override
                public final Object call() {
                    // The handler returns the subset of the readiness keys that have app-flow
                    // data.
                    List sessionIds = d.this.handler.a(CollectionsKt.toList(readiness.keySet()));
                    Unit update;
                    if (sessionIds != null) {
                        if (!sessionIds.isEmpty()) {
                            // The flag is written on the executor thread and read by a() on other
                            // threads.
                            d.this.c = true;
                        }

                        for (Object element : sessionIds) {
                            String id = (String) element;
                            // Returned ids with no readiness entry are skipped.
                            f dataSnapshot = (f) readiness.get(id);
                            if (dataSnapshot != null) {
                                dataSnapshot.b();
                            }
                        }

                        update = Unit.INSTANCE;
                    } else {
                        update = null;
                    }

                    return update;
                }
            });

            // Any failure, including one thrown inside the task or an interrupted wait, is caught
            // and routed to the reporter below instead of being thrown.
            result = future.get();
        } catch (Throwable e) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(e);
        }

        Throwable t = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
        if (t != null) {
            com.instabug.apm.common.concurrent.b_2.a(t);
        }
    }
}
