package com.instabug.commons.threading;

/**
 * How many threads a crash report keeps: the high, low and default limits.
 */
public interface ThreadLimitProvider {
    int getHighLimit();

    int getLowLimit();

    int getDefaultLimit();
}
