/*
 * Checks D11CorePlaneOkHttpDNSSelector three ways: the two family-first comparators sort a mixed
 * list, the IPV4_ONLY and IPV6_ONLY modes filter what lookup returns for localhost, and
 * IPvMode.fromString accepts only an exact code. Test addresses are built from raw bytes, so only
 * the localhost lookups resolve a name.
 */
package com.app.dream11.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The DNS selector's modes and the address comparators it sorts with. */
public class D11CorePlaneOkHttpDNSSelectorTest {

    /**
     * Four bytes make getByAddress return an Inet4Address; InetAddress equality compares the
     * bytes, so v4(1) built twice is equal.
     */
    private static InetAddress v4(int last) throws Exception {
        return InetAddress.getByAddress(new byte[] {10, 0, 0, (byte) last});
    }

    /**
     * Sixteen bytes make an Inet6Address; only the first and last bytes are set.
     */
    private static InetAddress v6(int last) throws Exception {
        byte[] b = new byte[16];
        b[0] = (byte) 0xfd;
        b[15] = (byte) last;
        return InetAddress.getByAddress(b);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void comparatorsMoveOneFamilyAheadAndKeepResolverOrder() throws Exception {
        // Families alternate; List.sort is stable, so each family keeps its resolver order after
        // being moved ahead: 1 before 2 in both.
        List<InetAddress> mixed = Arrays.asList(v6(1), v4(1), v6(2), v4(2));
        List<InetAddress> v4First = new ArrayList<>(mixed);
        v4First.sort(new Ipv4FirstComparator<>());
        assertEquals(Arrays.asList(v4(1), v4(2), v6(1), v6(2)), v4First);
        List<InetAddress> v6First = new ArrayList<>(Arrays.asList(v4(1), v6(1), v4(2), v6(2)));
        v6First.sort(new Ipv6FirstComparator<>());
        assertEquals(Arrays.asList(v6(1), v6(2), v4(1), v4(2)), v6First);
    }

    @Test
    public void onlyModesFilterLocalhostByFamily() throws Exception {
        // lookup resolves localhost for real; each address it keeps must be of the mode's family.
        for (InetAddress a : new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV4_ONLY).lookup("localhost")) {
            assertTrue(a instanceof Inet4Address);
        }
        for (InetAddress a : new D11CorePlaneOkHttpDNSSelector(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV6_ONLY).lookup("localhost")) {
            assertTrue(a instanceof Inet6Address);
        }
    }

    @Test
    public void modeIsLookedUpByExactCode() throws Exception {
        assertEquals(D11CorePlaneOkHttpDNSSelector.IPvMode.IPV6_ONLY, D11CorePlaneOkHttpDNSSelector.IPvMode.fromString("ipv6only"));
        try {
            // Case and spelling must match exactly: "IPv6" is refused with this message.
            D11CorePlaneOkHttpDNSSelector.IPvMode.fromString("IPv6");
            fail();
        } catch (Exception expected) {
            assertEquals("Unknown value IPv6", expected.getMessage());
        }
    }
}
