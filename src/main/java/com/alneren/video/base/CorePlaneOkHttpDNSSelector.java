/*
 * Resolves host names for OkHttp through the system resolver, then keeps, drops or reorders the
 * addresses according to the IPvMode fixed at construction. IPvMode.fromString turns a short code
 * into a mode and throws for a code that matches none.
 */
package com.alneren.video.base;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.stream.Collectors;

import okhttp3.Dns;

/**
 * dns selector.
 */
public final class CorePlaneOkHttpDNSSelector implements Dns {
    /**
     * what ipmode are we looking for.
     */
    private final IPvMode mode;

    /**
     * dns selector default constructor.
     */
    public CorePlaneOkHttpDNSSelector(final IPvMode mode) {
        super();
        this.mode = mode;
    }

    /**
     * return the dns that have been requested.
     */
    @Override
    public List<InetAddress> lookup(final String hostname) throws UnknownHostException {
        // A host the system cannot resolve throws UnknownHostException here, which propagates
        // unchanged to the caller.
        final List<InetAddress> list = Dns.SYSTEM.lookup(hostname);
        List<InetAddress> resultlist = null;
        switch (this.mode) {
            case SYSTEM:
                resultlist = list;
                break;
            case IPV6_ONLY:
                // Keeps only IPv6 addresses, so a host that has only IPv4 records yields an empty
                // list.
                resultlist  = list.stream().filter((d) -> d instanceof Inet6Address).collect(Collectors.toList());
                break;
            case IPV6_FIRST:
                // Inet4Comparator ranks IPv4 after everything else, and the stream sort is stable,
                // so order within each family is kept: [v4a, v6a, v4b] becomes [v6a, v4a, v4b].
                resultlist  = list.stream().sorted(new Inet4Comparator<InetAddress>()).collect(Collectors.toList());
                break;
            case IPV4_FIRST:
                // Inet6Comparator is the mirror rule, so [v6a, v4a, v6b] becomes [v4a, v6a, v6b].
                resultlist  = list.stream().sorted(new Inet6Comparator<InetAddress>()).collect(Collectors.toList());
                break;
            case IPV4_ONLY:
                resultlist  = list.stream().filter((d) -> d instanceof Inet4Address).collect(Collectors.toList());
                break;
        }
        return resultlist;
    }

    /**
     * Each mode carries the code that parse matches against.
     */
    public enum IPvMode {
        SYSTEM("system"),
        IPV6_FIRST("ipv6"),
        IPV4_FIRST("ipv4"),
        IPV6_ONLY("ipv6only"),
        IPV4_ONLY("ipv4only");

        public static final Companion Companion = new Companion();

        private final String code;

        private IPvMode(final String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }

        public static final  IPvMode fromString(final String s) throws Exception {
            return Companion.parse(s);
        }

        public static final class Companion {
            private Companion() {
            }

            /**
             * Matching is exact and case sensitive, so "IPv6" is rejected; a null code matches
             * nothing and throws "Unknown value null".
             */
            public static IPvMode parse(final String ipMode) throws Exception {
                IPvMode mode = null;
                for (final IPvMode t : IPvMode.values()) {
                    if (t.getCode().equals(ipMode)) {
                        mode = t;
                        break;
                    }
                }
                if (mode == null) {
                    throw new Exception("Unknown value " + ipMode);
                } else {
                    return mode;
                }
            }
        }
    }
}
