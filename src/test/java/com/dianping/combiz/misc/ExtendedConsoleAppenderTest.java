package com.dianping.combiz.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;
import org.junit.After;
import org.junit.Test;

/**
 * Selects the appender through a log4j configuration, as a caller does, and reads what it writes
 * to System.out.
 */
public class ExtendedConsoleAppenderTest {

    @After
    public void clearEnv() {
        System.clearProperty("env");
    }

    private static String logThroughAppender(String message) {
        Properties config = new Properties();
        config.setProperty("log4j.logger.appender.test", "INFO, console");
        config.setProperty("log4j.additivity.appender.test", "false");
        config.setProperty("log4j.appender.console", ExtendedConsoleAppender.class.getName());
        config.setProperty("log4j.appender.console.Follow", "true");
        config.setProperty("log4j.appender.console.layout", "org.apache.log4j.SimpleLayout");
        PrintStream original = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            PropertyConfigurator.configure(config);
            Logger.getLogger("appender.test").info(message);
        } finally {
            System.setOut(original);
        }
        return out.toString();
    }

    @Test
    public void writesOutsideProduct() {
        assertTrue(logThroughAppender("hello").contains("INFO - hello"));
        System.setProperty("env", "beta");
        assertTrue(logThroughAppender("hello").contains("INFO - hello"));
    }

    @Test
    public void writesNothingInProductInAnyCase() {
        System.setProperty("env", "Product");
        assertEquals("", logThroughAppender("hello"));
    }
}
