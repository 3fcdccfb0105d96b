package com.dianping.avatar.log;

import org.apache.log4j.Logger;

/**
 * Stand-in for the outside avatar logger factory, which no registry serves: an AvatarLogger over
 * the log4j Logger of the given class.
 */
public final class AvatarLoggerFactory {

    private AvatarLoggerFactory() {
    }

    public static AvatarLogger getLogger(Class<?> clazz) {
        return new AvatarLogger(Logger.getLogger(clazz));
    }
}
