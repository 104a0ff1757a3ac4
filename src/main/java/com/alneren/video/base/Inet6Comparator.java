package com.alneren.video.base;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * orders addresses so that IPv6 addresses come after all other addresses.
 */
public final class Inet6Comparator<T> implements Comparator<T> {

    /**
     * Compares only the address family, so all IPv6 addresses tie; non-InetAddress elements throw
     * ClassCastException.
     */
    @Override
    public int compare(final T t1, final T t2) {
        return ComparisonsKt.compareValues(Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) t1)),
                Boolean.valueOf(Inet6Address.class.isInstance((InetAddress) t2)));
    }
}
