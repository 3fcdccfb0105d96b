package com.dianping.avatar.log;

import org.apache.log4j.Logger;

/**
 * Stand-in for the outside avatar logger, which no registry serves. Each call is handed on to the
 * log4j Logger of the same class, so the caller's log4j configuration decides where it goes.
 */
public class AvatarLogger {

    private final Logger logger;

    AvatarLogger(Logger logger) {
        this.logger = logger;
    }

    public void info(String message) {
        logger.info(message);
    }

    public void warn(String message) {
        logger.warn(message);
    }

    public void warn(String message, Throwable t) {
        logger.warn(message, t);
    }

    public void error(String message, Throwable t) {
        logger.error(message, t);
    }
}
