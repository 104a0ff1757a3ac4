package com.instabug.library.model.common;

/**
 * A session of the host SDK, known to features by its id.
 */
public interface Session {
    String getId();
}
