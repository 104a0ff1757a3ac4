package com.dorvero.ng.interfaces;

import com.dorvero.ng.core.VmaxAdBreakConfiguration;

/** An ad that can play as part of an ad break, with the break's settings and listener. */
public interface VmaxAdBreak {
    void setVmaxAdBreakEventListener(VmaxAdBreakEventListener adBreakEventListener);

    void setVmaxBreakConfiguration(VmaxAdBreakConfiguration adBreakConfiguration);

    /** The app's listener for the break's events. */
    interface VmaxAdBreakEventListener {
    }
}
