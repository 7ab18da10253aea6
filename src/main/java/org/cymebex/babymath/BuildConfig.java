package org.cymebex.babymath;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
