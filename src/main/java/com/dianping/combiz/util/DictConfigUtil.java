/*
 * Static shortcuts over the DictionaryConfig singleton: each call goes through getInstance, which
 * loads the dictionary on first use, then reads flat items by key or category items by category
 * and key.
 */
package com.dianping.combiz.util;

import com.dianping.combiz.config.DictionaryConfig;
import com.dianping.combiz.config.DictionaryConfig.DictCategory;
import com.dianping.combiz.config.DictionaryConfig.DictItem;

import java.text.MessageFormat;

/**
 * 数据字典操作工具类
 */
public final class DictConfigUtil {

    /**
     * Integer.parseInt throws NumberFormatException when the item is missing (null) or not a
     * decimal integer.
     */
    public static int getIntValue(String category, String key) {
        return Integer.parseInt(getStringValue(category, key));
    }

    public static int getIntValue(String key) {
        return Integer.parseInt(getStringValue(key));
    }

    /**
     * Returns null for an unknown category, where DictionaryConfig.getItemValue(category, key)
     * throws.
     */
    public static String getStringValue(String category, String key) {
        DictCategory dictCategory = getDictCategory(category);
        if (dictCategory == null) {
            return null;
        }
        DictItem item = dictCategory.getItem(key);
        return item != null ? item.getValue() : null;
    }

    public static String getStringValue(String key) {
        return DictionaryConfig.getInstance().getItemValue(key);
    }
    
    /**
     * MessageFormat fills {0}, {1} and so on: template Found {0} shops with 5 gives Found 5 shops.
     */
    public static String formatStringValue(String category, String key, Object... args) {
        String template = getStringValue(category, key);
        return MessageFormat.format(template, args);
    }

    public static String formatStringValue(String key, Object... args) {
        String template = getStringValue(key);
        return MessageFormat.format(template, args);
    }

    public static DictCategory getDictCategory(String category) {
        return DictionaryConfig.getInstance().getDictCategory(category);
    }
}
