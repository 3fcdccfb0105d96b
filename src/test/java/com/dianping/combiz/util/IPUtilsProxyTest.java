package com.dianping.combiz.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.net.Inet4Address;
import java.net.InetAddress;

import org.junit.Test;

public class IPUtilsProxyTest {

    @Test
    public void givesANonLoopbackIPv4AddressAndKeepsIt() throws Exception {
        String address = IPUtilsProxy.getInstance().getFirstNoLoopbackIP4Address();
        InetAddress parsed = InetAddress.getByName(address);
        assertTrue(address, parsed instanceof Inet4Address);
        assertFalse(address, parsed.isLoopbackAddress());
        assertSame(address, IPUtilsProxy.getInstance().getFirstNoLoopbackIP4Address());
    }
}
