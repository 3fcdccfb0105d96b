package com.dianping.combiz.spring.util;

import com.dianping.lion.client.ConfigCache;

/**
 * Lion配置读取工具
 */
public abstract class LionConfigUtils {

    /**
     * The value that the Lion configuration service holds for the key, or null when it holds none,
     * so that PropertiesLoaderSupportUtils falls back to its properties file.
     */
    public static String getProperty(String key) {
        return ConfigCache.getInstance().getProperty(key);
    }
}
