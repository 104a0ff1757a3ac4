package com.instabug.library.internal.orchestrator;

/** One step an orchestrator runs. */
public interface Action {
    void run() throws Exception;
}
