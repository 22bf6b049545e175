package org.mf.xrkr.guomai;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
