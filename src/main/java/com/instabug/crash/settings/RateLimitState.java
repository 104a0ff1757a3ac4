package com.instabug.crash.settings;

/**
 * Process-wide singleton holding one flag; a new instance always starts disabled.
 */
public class RateLimitState {

    private static RateLimitState instance;

    private boolean enabled = false;

    /**
     * This method to create the only one instance that responsible for State
     *
     * @return RateLimitState instance
     */
    public static RateLimitState getInstance() {
        synchronized (RateLimitState.class) {
            if (instance == null) {
                // Creation runs under the class lock, so concurrent first calls get the same
                // instance.
                createInstance();
            }
            return instance;
        }

    }

    private static void createInstance() {
        instance = new RateLimitState();
    }

    /**
     * After clearing, the next getInstance returns a new disabled instance, so earlier setEnabled
     * calls are lost.
     */
    public static void clearInstance() {
        synchronized (RateLimitState.class) {
            instance = null;
        }
    }

    /**
     * Get RateLimitState value when its state Enabled or Disabled
     *
     * @return true if the state Enabled otherwise false
     */
    public boolean isEnabled() {
        synchronized (this) {
            return enabled;
        }
    }

    /**
     * Set RateLimitState value from {true, false}
     *
     * @param enabled the new state
     */
    public void setEnabled(boolean enabled) {
        synchronized (this) {
            this.enabled = enabled;
        }
    }


}
