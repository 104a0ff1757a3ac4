package com.instabug.library.core.eventbus.eventpublisher;

/**
 * Ends a subscription; disposing twice does nothing more.
 */
public interface IBGDisposable {
    void dispose();
}
