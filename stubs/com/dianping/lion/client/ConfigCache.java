package com.dianping.lion.client;

/**
 * Stand-in for the client of the Lion configuration server, which no registry serves. The values
 * that Lion holds are the JVM's system properties: -Dshop.pageSize=30 is Lion's value for
 * shop.pageSize.
 */
public final class ConfigCache {

    private static final ConfigCache INSTANCE = new ConfigCache();

    private ConfigCache() {
    }

    public static ConfigCache getInstance() {
        return INSTANCE;
    }

    /**
     * Null when Lion holds no value for the key.
     */
    public String getProperty(String key) {
        return System.getProperty(key);
    }
}
