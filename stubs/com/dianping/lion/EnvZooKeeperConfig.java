package com.dianping.lion;

/**
 * Stand-in for the Lion client's environment lookup, which no registry serves. The environment is
 * the one the JVM is given as the system property env (-Denv=product), null when none is given.
 */
public final class EnvZooKeeperConfig {

    private EnvZooKeeperConfig() {
    }

    public static String getEnv() {
        return System.getProperty("env");
    }
}
