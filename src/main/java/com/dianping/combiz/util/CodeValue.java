/*
 * Supplies the integer code CodeConstants.get matches instead of an ordinal.
 */
package com.dianping.combiz.util;

/**
 * 基于数据字典配置的匹配 CodeValue
 */
public interface CodeValue {

    int value();
}
