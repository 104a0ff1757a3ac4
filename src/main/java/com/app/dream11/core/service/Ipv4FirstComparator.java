package com.app.dream11.core.service;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders addresses that are not IPv6 ahead of IPv6 ones (false sorts before true).
public final class Ipv4FirstComparator<T> implements Comparator {
    /**
     * Ranks each address by whether it is IPv6; false sorts before true, so IPv4 and other
     * non-IPv6 addresses move ahead.
     */
    @Override
    public final int compare(final Object first, final Object second) {
        final InetAddress inetAddress = (InetAddress)first;
        final InetAddress inetAddress2 = (InetAddress)second;
        return ComparisonsKt.compareValues((Comparable)Boolean.valueOf(Inet6Address.class.isInstance(inetAddress)), (Comparable)Boolean.valueOf(Inet6Address.class.isInstance(inetAddress2)));
    }
}
