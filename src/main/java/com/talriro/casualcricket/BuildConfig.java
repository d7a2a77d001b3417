package com.talriro.casualcricket;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
