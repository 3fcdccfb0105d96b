package com.dianping.combiz.spring.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

/**
 * Reads src/test/resources/config/applicationContext.properties. Lion's values are given as
 * system properties, as its stand-in reads them.
 */
public class PropertiesLoaderSupportUtilsTest {

    @After
    public void clearLion() {
        System.clearProperty("shop.pageSize");
    }

    @Test
    public void lionAnswersFirstAndTheFileWhenLionHasNothing() {
        assertEquals("20", PropertiesLoaderSupportUtils.getProperty("shop.pageSize"));
        System.setProperty("shop.pageSize", "30");
        assertEquals("30", PropertiesLoaderSupportUtils.getProperty("shop.pageSize"));
        assertEquals("none", PropertiesLoaderSupportUtils.getProperty("shop.missing", "none"));
        assertEquals("none", PropertiesLoaderSupportUtils.getPropWithPath("config/missing.properties", "shop.pageSize", "none"));
    }

    @Test
    public void intPropertyDecodesHexAndOctalAndFallsBackOnBadText() {
        assertEquals(20, PropertiesLoaderSupportUtils.getIntProperty("shop.pageSize", -1));
        assertEquals(31, PropertiesLoaderSupportUtils.getIntProperty("mask.hex", -1));
        assertEquals(8, PropertiesLoaderSupportUtils.getIntProperty("mask.octal", -1));
        assertEquals(-1, PropertiesLoaderSupportUtils.getIntProperty("mask.bad", -1));
        assertEquals(-1, PropertiesLoaderSupportUtils.getIntProperty("mask.missing", -1));
    }

    @Test
    public void boolPropertyIsTrueOnlyForTrueInAnyCase() {
        assertTrue(PropertiesLoaderSupportUtils.getBoolProperty("feature.on", false));
        assertFalse(PropertiesLoaderSupportUtils.getBoolProperty("feature.named", true));
        assertTrue(PropertiesLoaderSupportUtils.getBoolProperty("feature.missing", true));
    }
}
