package com.alneren.video.base;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * orders addresses so that IPv4 addresses come after all other addresses.
 */
public final class Inet4Comparator<T> implements Comparator<T> {

    /**
     * Compares only the address family, so all IPv4 addresses tie; non-InetAddress elements throw
     * ClassCastException.
     */
    @Override
    public int compare(final T t1, final T t2) {
        return ComparisonsKt.compareValues(Boolean.valueOf(Inet4Address.class.isInstance((InetAddress) t1)),
                Boolean.valueOf(Inet4Address.class.isInstance((InetAddress) t2)));
    }
}
