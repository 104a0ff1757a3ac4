package com.instabug.apm.appStateDispacher;

/**
 * Listener that receives app-state changes (foreground/background).
 */
public interface b_2 {
    /**
     * Called once per app-state change with the current event and the one before it.
     */
    void a(c events);
}
