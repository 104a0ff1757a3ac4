package com.instabug.apm.compose.compose_spans;

import com.instabug.apm.compose.ComposeEventListener;
import com.instabug.library.factory.Factory;

/**
 * Makes the listener that records compose events as spans in the given store.
 */
public final class ComposeEventListenerFactory implements Factory<ComposeEventListener> {
    private final ComposeSpansStore repository;

    public ComposeEventListenerFactory(ComposeSpansStore repository) {
        this.repository = repository;
    }

    @Override
    public ComposeEventListener create() {
        return new ComposeSpansEventListener(repository);
    }
}
