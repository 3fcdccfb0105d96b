/*
 * Wraps the log4j console appender so it goes silent when a reflectively loaded environment class
 * reports product, ignoring case. The constructor decides once; while disabled, doAppend, append
 * and close do nothing and requiresLayout returns false. Any lookup failure, including a missing
 * class or a non-String result, leaves the appender enabled.
 */
package com.dianping.combiz.misc;

import java.lang.reflect.Method;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.spi.LoggingEvent;
import org.springframework.util.ClassUtils;

public class ExtendedConsoleAppender extends ConsoleAppender {

    private static final String ENV_PRODUCT = "product";

    private boolean enabled = true;

    public ExtendedConsoleAppender() {
        super();

        try {
            Object environment = getEnvironment();
            if (environment != null && ENV_PRODUCT.equalsIgnoreCase((String)environment)) {
                this.enabled = false;
            }
        } catch (Throwable e) {
        }

    }

    private Object getEnvironment() {
        try {
            Class<?> clientClass = ClassUtils.forName("com.dianping.lion.EnvZooKeeperConfig");
            Method getEnvMethod = clientClass.getMethod("getEnv");
            // invoke passes the Class as receiver, which reflection ignores for a static method;
            // any exception yields null.
            return getEnvMethod.invoke(clientClass);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public synchronized void doAppend(LoggingEvent event) {
        if (enabled) {
            super.doAppend(event);
        }
    }

    @Override
    public void append(LoggingEvent event) {
        if (enabled) {
            super.append(event);
        }
    }

    @Override
    public synchronized void close() {
        if (enabled) {
            super.close();
        }
    }

    @Override
    public boolean requiresLayout() {
        if (!enabled) {
            return false;
        }
        return super.requiresLayout();
    }
}
