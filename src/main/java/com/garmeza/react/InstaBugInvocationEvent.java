package com.garmeza.react;

/**
 * How a bug report is invoked, as the app passes it to its Instabug set-up.
 */
public enum InstaBugInvocationEvent {
    NONE
}
