package o;

import com.dream.sports.pluggermodule.network.retry.NetworkRetrialPolicy;

/**
 * The wait before a network retry: its base time in milliseconds and how it grows.
 */
public interface DelaySettings {
    long getTime();

    NetworkRetrialPolicy getNetworkRetrialPolicy();
}
