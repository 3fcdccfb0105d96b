/*
 * Caches the first non-loopback IPv4 address from IPUtils behind a lazily created singleton, so
 * callers share one lookup.
 */
package com.dianping.combiz.util;

import com.dianping.avatar.log.AvatarLogger;
import com.dianping.avatar.log.AvatarLoggerFactory;
import com.dianping.avatar.util.IPUtils;

public final class IPUtilsProxy {

    private static final AvatarLogger LOGGER = AvatarLoggerFactory.getLogger(IPUtilsProxy.class);

    private static IPUtilsProxy instance = null;

    private static Object lock = new Object();

    private String firstNoLoopbackIP4Address = null;

    private IPUtilsProxy() {
    }

    /**
     * Checks once without the lock and again inside it, so concurrent first calls create one
     * instance.
     */
    public static IPUtilsProxy getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new IPUtilsProxy();
                }
            }
        }

        return instance;
    }

    public String getFirstNoLoopbackIP4Address() {
        // There is no lock here, so concurrent first calls may each run the lookup; a null result
        // is not kept, so the lookup repeats.
        if (firstNoLoopbackIP4Address == null) {
            LOGGER.info("get first noloopback ip4 address");
            firstNoLoopbackIP4Address = IPUtils.getFirstNoLoopbackIP4Address();
        }
        return firstNoLoopbackIP4Address;
    }
}
