// Stand-in for Firebase Performance's ApplicationProcessState (not served by Maven Central):
// whether a metric was taken with the app in the foreground, the background or both.
package com.google.firebase.perf.v1;

public enum ApplicationProcessState {
    APPLICATION_PROCESS_STATE_UNKNOWN,
    FOREGROUND,
    BACKGROUND,
    FOREGROUND_BACKGROUND
}
