/*
 * Sorts a list holding two IPv4 addresses and one IPv6 address: Inet4Comparator puts the IPv6
 * address first, and Inet6Comparator moves it to the end.
 */
package com.alneren.video.base;

import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class Inet4ComparatorTest {
    @Test
    public void ipv4AddressesSortAfterIpv6() throws Exception {
        // getByAddress picks the subclass from the array length: 4 bytes make an Inet4Address, 16
        // bytes an Inet6Address.
        InetAddress v4 = InetAddress.getByAddress(new byte[4]);
        InetAddress v6 = InetAddress.getByAddress(new byte[16]);
        List<InetAddress> addresses = new ArrayList<>(Arrays.asList(v4, v6, v4));
        addresses.sort(new Inet4Comparator<>());
        assertTrue(addresses.get(0) == v6 && addresses.get(2) instanceof Inet4Address);
        addresses.sort(new Inet6Comparator<>());
        assertTrue(addresses.get(2) == v6);
    }
}
