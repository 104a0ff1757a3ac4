package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders addresses that are not IPv4 ahead of IPv4 ones (false sorts before true).
public final class Ipv6FirstComparator<T> implements Comparator {
    /**
     * Ranks each address by whether it is IPv4; false sorts before true, so every non-IPv4 address
     * moves ahead.
     */
    @Override
    public final int compare(final Object first, final Object second) {
        final InetAddress inetAddress = (InetAddress)first;
        final InetAddress inetAddress2 = (InetAddress)second;
        return ComparisonsKt.compareValues((Comparable)Boolean.valueOf(Inet4Address.class.isInstance(inetAddress)), (Comparable)Boolean.valueOf(Inet4Address.class.isInstance(inetAddress2)));
    }
}
