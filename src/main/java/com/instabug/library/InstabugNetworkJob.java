package com.instabug.library;

/** A job of a feature that sends what the feature keeps to the SDK's server, when started. */
public abstract class InstabugNetworkJob {
    /** Sends what is kept, off the calling thread. */
    public abstract void start();
}
