/*
 * An OkHttp Dns that resolves names through Dns.SYSTEM and then reorders or filters the addresses
 * according to the IPvMode fixed at construction. The two FIRST modes return a sorted copy using
 * comparators that rank the preferred address family first. Because sortedWith is a stable sort,
 * the system order is kept within each family. The two ONLY modes keep just one family and can
 * return an empty list, while SYSTEM passes the result through unchanged. IPvMode maps short code
 * strings to modes through fromString.
 */
package com.app.dream11.core.service;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dns;

public final class D11CorePlaneOkHttpDNSSelector implements Dns
{
    private final IPvMode ipvMode;
    
    public D11CorePlaneOkHttpDNSSelector(final IPvMode ipMode) {
        Intrinsics.checkNotNullParameter(ipMode, "mode");
        this.ipvMode = ipMode;
    }
    
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        // An UnknownHostException from the system resolver propagates to the caller unchanged.
        final List<InetAddress> addresses = Dns.SYSTEM.lookup(hostname);
        final IPvMode ipvMode = this.ipvMode;
        switch (ipvMode) {
            case IPV6_FIRST: {
                // IPv4 addresses are ranked after all others, so the system list [v4 A, v6 B, v4
                // C] becomes [B, A, C].
                return CollectionsKt.sortedWith(addresses, (Comparator)new Ipv6FirstComparator());
            }
            case IPV4_FIRST: {
                // The mirror case ranks IPv6 addresses last, so [v6 B, v4 A, v6 D] becomes [A, B,
                // D].
                return CollectionsKt.sortedWith(addresses, (Comparator)new Ipv4FirstComparator());
            }
            case IPV6_ONLY: {
                final Iterable iterable = addresses;
                final Collection collection = new ArrayList();
                for (final Object next : iterable) {
                    // A host with only IPv4 records yields an empty list here rather than an
                    // exception.
                    if (Inet6Address.class.isInstance((InetAddress)next)) {
                        collection.add(next);
                    }
                }
                return (List)collection;
            }
            case IPV4_ONLY: {
                final Iterable iterable2 = addresses;
                final Collection collection2 = new ArrayList();
                for (final Object next2 : iterable2) {
                    if (Inet4Address.class.isInstance((InetAddress)next2)) {
                        collection2.add(next2);
                    }
                }
                return (List)collection2;
            }
            case SYSTEM: {
                return addresses;
            }
            default: {
                // Cannot be reached with the five constants, but it keeps the switch exhaustive.
                throw new NoWhenBranchMatchedException();
            }
        }
    }
    
    public enum IPvMode
    {
        SYSTEM("system"), 
        IPV6_FIRST("ipv6"), 
        IPV4_FIRST("ipv4"), 
        IPV6_ONLY("ipv6only"), 
        IPV4_ONLY("ipv4only");
        
        public static final Companion Companion = new Companion();
        /**
         * The string that fromString matches against.
         */
        private final String code;
        
        private IPvMode(final String code) {
            this.code = code;
        }
        
        public final String getCode() {
            return this.code;
        }
        
        public static final IPvMode fromString(final String s) throws Exception {
            return IPvMode.Companion.fromString(s);
        }
        
        public static final class Companion {
            private Companion() {
            }
            
            /**
             * Scans values() in declaration order and compares codes with exact, case-sensitive
             * equality. For example, "ipv6" selects IPV6_FIRST rather than IPV6_ONLY, and "IPV6"
             * throws an Exception with the message "Unknown value IPV6".
             */
            public static IPvMode fromString(final String ipMode) throws Exception {
                Intrinsics.checkNotNullParameter(ipMode, "ipMode");
                final IPvMode[] modes = IPvMode.values();
                final int length = modes.length;
                int i = 0;
                IPvMode ipvMode;
                while (true) {
                    if (i >= length) {
                        ipvMode = null;
                        break;
                    }
                    ipvMode = modes[i];
                    if (Intrinsics.areEqual(ipvMode.getCode(), ipMode)) {
                        break;
                    }
                    ++i;
                }
                // Reached with null only after the loop has checked every constant without a
                // match.
                if (ipvMode == null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("Unknown value ");
                    sb.append(ipMode);
                    String s = sb.toString();
                    throw new Exception(s);
                }
                return ipvMode;
            }
        }
    }
}
