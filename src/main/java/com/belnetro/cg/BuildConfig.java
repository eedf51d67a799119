package com.belnetro.cg;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
