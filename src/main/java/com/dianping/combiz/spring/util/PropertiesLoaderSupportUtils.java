/*
 * Reads configuration strings, first from LionConfigUtils.getProperty and, when that returns null,
 * from classpath properties files. Each path is loaded once into a shared concurrent map and
 * served from there; the typed getters parse what getProperty returns.
 */
package com.dianping.combiz.spring.util;

import com.dianping.avatar.log.AvatarLogger;
import com.dianping.avatar.log.AvatarLoggerFactory;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.core.io.support.PropertiesLoaderUtils;

/**
 * properties读取工具
 */
public abstract class PropertiesLoaderSupportUtils {

    private static final String DEFAULT_CONFIG_PATH = "config/applicationContext.properties";

    private static final AvatarLogger logger = AvatarLoggerFactory.getLogger(PropertiesLoaderSupportUtils.class);

    /**
     * Entries are never removed, so a file changed after its first load is not re-read.
     */
    private static volatile Map<String,Properties> propertiesMap = new ConcurrentHashMap<String, Properties>();

    private static Object monitor = new Object();

    public static String getProperty(String key) {
        String propVal = LionConfigUtils.getProperty(key);
        return propVal != null ? propVal : getPropWithPath(DEFAULT_CONFIG_PATH, key);
    }

    public static String getProperty(String key, String defaultValue) {
        String propVal = LionConfigUtils.getProperty(key);
        return propVal != null ? propVal : getPropWithPath(DEFAULT_CONFIG_PATH, key, defaultValue);
    }

    public static String getPropWithPath(String path, String key) {
        loadProperties(path);
        return getProperties(path).getProperty(key);
    }

    public static String getPropWithPath(String path, String key, String defaultValue) {
        loadProperties(path);
        return getProperties(path).getProperty(key, defaultValue);
    }

    public static Properties getProperties(String path) {
        loadProperties(path);
        return propertiesMap.get(path);
    }

    /**
     * The outer check skips the lock once a path is cached; the inner one stops two threads that
     * both missed from loading the same path twice.
     */
    private static void loadProperties(String path) {
        if (!propertiesMap.containsKey(path)) {
            synchronized (monitor) {
                if (!propertiesMap.containsKey(path)) {
                    try {
                        // Merges every classpath resource with this name, not just the first
                        // found.
                        Properties properties = PropertiesLoaderUtils.loadAllProperties(path);
                        propertiesMap.put(path, properties);
                    }catch (IOException e) {
                        logger.warn("Load properties file["
                                + path
                                + "] failed, cause: ", e);
                        // Caching an empty Properties means a failed path is not retried and its
                        // lookups return null or the default.
                        propertiesMap.put(path, new Properties());
                    }
                }
            }
        }
    }

    /**
     * Boolean.valueOf never throws: defaultValue applies only when the key is absent, and any
     * present value other than true, in any case, yields false.
     */
    public static boolean getBoolProperty(String key, boolean defaultValue) {
        String s = getProperty(key);
        if (s != null) {
            try {
                return Boolean.valueOf(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static int getIntProperty(String key, int defaultValue) {
        String s = getProperty(key);
        if (s != null) {
            try {
                // decode accepts sign and radix prefixes: 0x1F gives 31, 010 gives 8, -5 gives -5;
                // anything unparsable falls back to defaultValue.
                return Integer.decode(s);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
